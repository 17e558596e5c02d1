/*
 * Keeps the save and exit buttons of the exit-save dialog and can inflate that layout by itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_exit_save_dialog.xml. */
public class FragmentExitSaveDialogBinding extends ViewDataBinding {
    public final Button save;
    public final Button exit;

    /**
     * A missing id leaves its field null, and a view of another type throws ClassCastException.
     */
    public FragmentExitSaveDialogBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        save = root.findViewById(R.id.save);
        exit = root.findViewById(R.id.exit);
    }

    /**
     * Returns the binding detached, because the parent is null and attaching is false.
     */
    public static FragmentExitSaveDialogBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_exit_save_dialog, null, false, null);
    }
}

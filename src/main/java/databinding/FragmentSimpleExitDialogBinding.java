/*
 * Holds the simple exit dialog's title and its confirm and cancel buttons, found by id at
 * construction. The binding sets no title text and no listeners, so both the message and the
 * button actions come from outside it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_simple_exit_dialog.xml. */
public class FragmentSimpleExitDialogBinding extends ViewDataBinding {
    public final TextView title;
    public final Button exitOk;
    public final Button exitCancel;

    public FragmentSimpleExitDialogBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        exitOk = root.findViewById(R.id.exitOk);
        exitCancel = root.findViewById(R.id.exitCancel);
    }
}

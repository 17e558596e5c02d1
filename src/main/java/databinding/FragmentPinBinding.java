/*
 * Keeps a reference to the PIN layout's single input field, looked up by id once at construction;
 * the binding neither reads nor checks what is typed.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_pin.xml. */
public class FragmentPinBinding extends ViewDataBinding {
    public final EditText pinView;

    public FragmentPinBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        pinView = root.findViewById(R.id.pinView);
    }
}

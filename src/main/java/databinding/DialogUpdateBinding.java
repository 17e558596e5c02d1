/*
 * Holds only the update dialog's root view; no view fields are looked up and nothing is observed.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/dialog_update.xml. */
public class DialogUpdateBinding extends ViewDataBinding {
    public DialogUpdateBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

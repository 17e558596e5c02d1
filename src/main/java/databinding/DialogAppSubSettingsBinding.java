/*
 * Holds only the root view of this dialog layout and passes it, with the component, to the
 * superclass with zero observed local fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/dialog_app_sub_settings.xml. */
public class DialogAppSubSettingsBinding extends ViewDataBinding {
    public DialogAppSubSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

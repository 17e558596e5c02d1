/*
 * Wraps one app-settings item's root view; no child view or bound variable is held here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_app_settings.xml. */
public class ItemAppSettingsBinding extends ViewDataBinding {
    public ItemAppSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

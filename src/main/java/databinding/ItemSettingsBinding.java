/*
 * Wraps an inflated item_settings root in a data binding that holds no view fields, no variables
 * and no observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_settings.xml. */
public class ItemSettingsBinding extends ViewDataBinding {
    public ItemSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

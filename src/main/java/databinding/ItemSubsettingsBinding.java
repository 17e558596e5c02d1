/*
 * Wraps an inflated item_subsettings root in a data binding that holds no views, no variables and
 * no observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_subsettings.xml. */
public class ItemSubsettingsBinding extends ViewDataBinding {
    public ItemSubsettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

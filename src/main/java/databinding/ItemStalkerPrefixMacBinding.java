/*
 * Wraps an inflated item_stalker_prefix_mac root in a data binding that keeps no views or
 * variables and observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_stalker_prefix_mac.xml. */
public class ItemStalkerPrefixMacBinding extends ViewDataBinding {
    public ItemStalkerPrefixMacBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Wraps the root view of the item_epg_xtream row, holding no child views or variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_epg_xtream.xml. */
public class ItemEpgXtreamBinding extends ViewDataBinding {
    public ItemEpgXtreamBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

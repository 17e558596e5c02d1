/*
 * Wraps the root view of the item_epg_date_xtream row; it keeps no child views or variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_epg_date_xtream.xml. */
public class ItemEpgDateXtreamBinding extends ViewDataBinding {
    public ItemEpgDateXtreamBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

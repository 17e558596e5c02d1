/*
 * Wraps one EPG date item's root view without any child view lookups or variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_epg_date.xml. */
public class ItemEpgDateBinding extends ViewDataBinding {
    public ItemEpgDateBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

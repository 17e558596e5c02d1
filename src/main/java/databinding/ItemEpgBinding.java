/*
 * Wraps one EPG item's root view; no child views or bound data are held here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_epg.xml. */
public class ItemEpgBinding extends ViewDataBinding {
    public ItemEpgBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

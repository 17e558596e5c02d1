/*
 * Wraps an inflated item_stalker_short_epg root in a data binding with no view fields or
 * variables, so it observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_stalker_short_epg.xml. */
public class ItemStalkerShortEpgBinding extends ViewDataBinding {
    public ItemStalkerShortEpgBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Wraps one season item's root view; no child views or bound data are held.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_season.xml. */
public class ItemSeasonBinding extends ViewDataBinding {
    public ItemSeasonBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Wraps one profile item's root view, looking up no child views and holding no data.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_profile.xml. */
public class ItemProfileBinding extends ViewDataBinding {
    public ItemProfileBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

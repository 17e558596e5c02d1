/*
 * Wraps the horizontal profile item's root view; the binding keeps no child views or variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_horizontal_profile.xml. */
public class ItemHorizontalProfileBinding extends ViewDataBinding {
    public ItemHorizontalProfileBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

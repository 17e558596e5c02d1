/*
 * Wraps an inflated item_test root in a data binding that holds no views, no variables and no
 * observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_test.xml. */
public class ItemTestBinding extends ViewDataBinding {
    public ItemTestBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

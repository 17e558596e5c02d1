/*
 * Wraps the modern channel row's root view, with no child view lookups or bound variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_modern_channel.xml. */
public class ItemModernChannelBinding extends ViewDataBinding {
    public ItemModernChannelBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

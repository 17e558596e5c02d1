/*
 * Wraps the modern channel item's root view with no child views or variables of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_channel_modern.xml. */
public class ItemChannelModernBinding extends ViewDataBinding {
    public ItemChannelModernBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

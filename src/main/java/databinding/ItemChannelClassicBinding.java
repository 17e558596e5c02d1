/*
 * Wraps the classic channel item's root view; it holds no child views and binds no channel data.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_channel_classic.xml. */
public class ItemChannelClassicBinding extends ViewDataBinding {
    public ItemChannelClassicBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

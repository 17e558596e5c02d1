package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_channel.xml. */
public class ItemChannelBinding extends ViewDataBinding {
    public ItemChannelBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

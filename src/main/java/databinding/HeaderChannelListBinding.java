/*
 * Wraps the channel-list header layout's root view without holding any child view or variable.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/header_channel_list.xml. */
public class HeaderChannelListBinding extends ViewDataBinding {
    public HeaderChannelListBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

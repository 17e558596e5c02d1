/*
 * Wraps an inflated layout_infobar_channel_info root in a data binding with no view fields or
 * variables, so it observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_infobar_channel_info.xml. */
public class LayoutInfobarChannelInfoBinding extends ViewDataBinding {
    public LayoutInfobarChannelInfoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

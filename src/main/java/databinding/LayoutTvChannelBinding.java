/*
 * Wraps an inflated layout_tv_channel root in a data binding that holds no views, no variables and
 * no observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_tv_channel.xml. */
public class LayoutTvChannelBinding extends ViewDataBinding {
    public LayoutTvChannelBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

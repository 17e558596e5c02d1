/*
 * Wraps an inflated layout_infobar_channel root in a data binding that holds no views or variables
 * and observes no fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_infobar_channel.xml. */
public class LayoutInfobarChannelBinding extends ViewDataBinding {
    public LayoutInfobarChannelBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

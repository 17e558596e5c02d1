/*
 * Wraps an inflated layout_infobar_actions root in a data binding with no view fields or
 * variables, so it observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_infobar_actions.xml. */
public class LayoutInfobarActionsBinding extends ViewDataBinding {
    public LayoutInfobarActionsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

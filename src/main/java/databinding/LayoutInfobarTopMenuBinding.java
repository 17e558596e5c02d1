/*
 * Wraps an inflated layout_infobar_top_menu root in a data binding with no view fields or
 * variables, so it observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_infobar_top_menu.xml. */
public class LayoutInfobarTopMenuBinding extends ViewDataBinding {
    public LayoutInfobarTopMenuBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Wraps an inflated layout_infobar_epg_bar root in a data binding that keeps no views or variables
 * and observes no fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_infobar_epg_bar.xml. */
public class LayoutInfobarEpgBarBinding extends ViewDataBinding {
    public LayoutInfobarEpgBarBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Wraps an inflated layout_short_epg root in a data binding with no view fields, no variables and
 * no observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_short_epg.xml. */
public class LayoutShortEpgBinding extends ViewDataBinding {
    public LayoutShortEpgBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

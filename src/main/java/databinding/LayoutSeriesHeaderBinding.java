/*
 * Binds the series screen header: its header button is looked up once when the binding is built
 * and exposed as a final field.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/layout_series_header.xml. */
public class LayoutSeriesHeaderBinding extends ViewDataBinding {
    public final Button headerButton;

    public LayoutSeriesHeaderBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        headerButton = root.findViewById(R.id.headerButton);
    }
}

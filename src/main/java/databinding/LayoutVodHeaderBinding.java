/*
 * Binds the VOD screen header: the filter and search buttons are looked up once in the constructor
 * and exposed as final fields for other code to wire.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/layout_vod_header.xml. */
public class LayoutVodHeaderBinding extends ViewDataBinding {
    public final Button filterView;
    public final Button search;

    public LayoutVodHeaderBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        filterView = root.findViewById(R.id.filterView);
        search = root.findViewById(R.id.search);
    }
}

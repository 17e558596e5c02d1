/*
 * Keeps the loading layout's logJs text view, found by id under the root; it is null if the layout
 * lacks that id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_loading.xml. */
public class FragmentLoadingBinding extends ViewDataBinding {
    public final TextView logJs;

    public FragmentLoadingBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        logJs = root.findViewById(R.id.logJs);
    }
}

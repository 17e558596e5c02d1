/*
 * Holds only the header fragment's root view; no views are looked up and nothing is observed.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_header.xml. */
public class FragmentHeaderBinding extends ViewDataBinding {
    public FragmentHeaderBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

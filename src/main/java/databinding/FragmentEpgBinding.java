/*
 * Holds only the EPG fragment's root view; no views are looked up and no fields are observed.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_epg.xml. */
public class FragmentEpgBinding extends ViewDataBinding {
    public FragmentEpgBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

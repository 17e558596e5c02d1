/*
 * Holds only the fragment_epg_xtream root view; no view fields are looked up and nothing is
 * observed.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_epg_xtream.xml. */
public class FragmentEpgXtreamBinding extends ViewDataBinding {
    public FragmentEpgXtreamBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

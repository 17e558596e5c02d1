/*
 * Holds only the EPG player fragment's root view, with no view fields and zero observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_epg_player.xml. */
public class FragmentEpgPlayerBinding extends ViewDataBinding {
    public FragmentEpgPlayerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Holds only the episode fragment's root view, with no view fields and zero observed local fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_episode.xml. */
public class FragmentEpisodeBinding extends ViewDataBinding {
    public FragmentEpisodeBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Wraps one episode item's root view; no child views or bound data are kept here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_episode.xml. */
public class ItemEpisodeBinding extends ViewDataBinding {
    public ItemEpisodeBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Wraps the horizontal episode item's root view; no child views or variables are held by it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_horizontal_episode.xml. */
public class ItemHorizontalEpisodeBinding extends ViewDataBinding {
    public ItemHorizontalEpisodeBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

/*
 * Holds only the episode-list dialog's root view, with no view fields and zero observed local
 * fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/dialog_episode_list.xml. */
public class DialogEpisodeListBinding extends ViewDataBinding {
    public DialogEpisodeListBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

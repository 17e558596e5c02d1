/*
 * Wraps the root view of the fragment_movie_vlc_player layout; no child view or variable is held
 * here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_movie_vlc_player.xml. */
public class FragmentMovieVlcPlayerBinding extends ViewDataBinding {
    public FragmentMovieVlcPlayerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

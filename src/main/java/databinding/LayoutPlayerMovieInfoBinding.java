/*
 * Wraps an inflated layout_player_movie_info root in a data binding that holds no views or
 * variables and observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/layout_player_movie_info.xml. */
public class LayoutPlayerMovieInfoBinding extends ViewDataBinding {
    public LayoutPlayerMovieInfoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

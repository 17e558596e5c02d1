/*
 * Binds the movie player layout: the player view, a progress spinner, and a nested binding for the
 * included controller layout. The controller binding is rooted at the view found under
 * R.id.controller and is given this binding's component, so both share one component.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.pro.general.R;

/** Binding of res/layout/fragment_movie_player.xml. */
public class FragmentMoviePlayerBinding extends ViewDataBinding {
    public final StyledPlayerView exoPlayerView;
    public final ProgressBar spin;
    public final LayoutPlayerControllerBinding controller;

    public FragmentMoviePlayerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        exoPlayerView = root.findViewById(R.id.exoPlayerView);
        spin = root.findViewById(R.id.spin);
        controller = new LayoutPlayerControllerBinding(root.findViewById(R.id.controller), component);
    }
}

/*
 * Keeps the series player layout's single player view, found by id at construction; this binding
 * neither attaches a player nor starts playback.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pro.general.R;

/** Binding of res/layout/fragment_series_player.xml. */
public class FragmentSeriesPlayerBinding extends ViewDataBinding {
    public final StyledPlayerView playerView;

    public FragmentSeriesPlayerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        playerView = root.findViewById(R.id.playerView);
    }
}

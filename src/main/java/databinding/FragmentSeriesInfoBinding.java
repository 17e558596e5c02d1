/*
 * Exposes the series info layout's three text views and its three buttons, all looked up by id at
 * construction. The text views cover the title, the season and the episode; the buttons cover
 * favourite, season and play. Unlike the movie info binding it has no setter, so the views' text
 * can only be changed through the public fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_series_info.xml. */
public class FragmentSeriesInfoBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView seasonText;
    public final TextView episodeText;
    public final Button favButton;
    public final Button seasonButton;
    public final Button playButton;

    public FragmentSeriesInfoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        seasonText = root.findViewById(R.id.seasonText);
        episodeText = root.findViewById(R.id.episodeText);
        favButton = root.findViewById(R.id.favButton);
        seasonButton = root.findViewById(R.id.seasonButton);
        playButton = root.findViewById(R.id.playButton);
    }
}

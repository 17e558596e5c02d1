/*
 * Exposes the single list of the player-choice layout, looked up by id once at construction; the
 * binding sets no content or listeners on it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import com.pro.general.R;

/** Binding of res/layout/fragment_movie_player_choice.xml. */
public class FragmentMoviePlayerChoiceBinding extends ViewDataBinding {
    public final SmartListView playerList;

    public FragmentMoviePlayerChoiceBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        playerList = root.findViewById(R.id.playerList);
    }
}

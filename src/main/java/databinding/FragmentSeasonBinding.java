/*
 * Exposes the season layout's two lists, one for seasons and one for episodes, found by id at
 * construction; nothing here links a chosen season to the episodes shown.
 */
package databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_season.xml. */
public class FragmentSeasonBinding extends ViewDataBinding {
    public final ListView seasonList;
    public final ListView episodeList;

    public FragmentSeasonBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        seasonList = root.findViewById(R.id.seasonList);
        episodeList = root.findViewById(R.id.episodeList);
    }
}

/*
 * Keeps the track dialog's title text and its SmartListView, both found by id under the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import com.pro.general.R;

/** Binding of res/layout/dialog_vlc_track.xml. */
public class DialogVlcTrackBinding extends ViewDataBinding {
    public final TextView title;
    public final SmartListView trackList;

    /**
     * Neither lookup is checked, so a missing id leaves its field null, and a view of another
     * class throws ClassCastException.
     */
    public DialogVlcTrackBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        trackList = root.findViewById(R.id.trackList);
    }
}

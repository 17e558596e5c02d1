/*
 * Binds one series tile with an image view and a title view, both found by id at construction.
 * setItem writes the series' name into the title and never touches the image.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.series.Series;

import com.pro.general.R;

/** Binding of res/layout/item_series.xml. */
public class ItemSeriesBinding extends ViewDataBinding {
    public final ShapeableImageView image;
    public final TextView title;

    public ItemSeriesBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }

    /** Shows the series' name. */
    public void setItem(Series item) {
        // Reads the public name field directly rather than through a getter. A null series clears
        // the title instead of throwing.
        title.setText(item == null ? null : item.name);
    }
}

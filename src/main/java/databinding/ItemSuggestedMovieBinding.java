/*
 * Binds a suggested-movie row: the constructor looks up the image and title views under the root
 * once, and setItem writes a movie's title into the title view. The image is only exposed as a
 * field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.jalvavia.tvmanager.data.movie.Movie;
import com.pro.general.R;

/** Binding of res/layout/item_suggested_movie.xml. */
public class ItemSuggestedMovieBinding extends ViewDataBinding {
    public final ShapeableImageView image;
    public final TextView title;

    public ItemSuggestedMovieBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }

    /** Shows [item]'s title. */
    public void setItem(Movie item) {
        // A null movie sets null text, which clears the title rather than throwing.
        title.setText(item == null ? null : item.getTitle());
    }
}

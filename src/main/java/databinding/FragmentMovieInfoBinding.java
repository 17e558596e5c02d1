/*
 * Exposes the movie info layout's title and its play, restart and favourite buttons, found by id
 * at construction. setMovie is the only binding logic here: it copies a movie's title into the
 * title view and attaches nothing to the buttons.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.movie.Movie;
import com.pro.general.R;

/** Binding of res/layout/fragment_movie_info.xml. */
public class FragmentMovieInfoBinding extends ViewDataBinding {
    public final TextView title;
    public final Button play;
    public final Button restart;
    public final Button favourite;

    public FragmentMovieInfoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        play = root.findViewById(R.id.play);
        restart = root.findViewById(R.id.restart);
        favourite = root.findViewById(R.id.favourite);
    }

    /** Shows [movie]'s title. */
    public void setMovie(Movie movie) {
        // A null movie empties the title rather than throwing, since setText(null) displays an
        // empty string.
        title.setText(movie == null ? null : movie.getTitle());
    }
}

/*
 * Holds the movie-search layout's text input and result grid, both found by id in the constructor;
 * the binding itself reacts to no typing and fills no grid.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_movie_search.xml. */
public class FragmentMovieSearchBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final GridView movieGrid;

    public FragmentMovieSearchBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        searchInput = root.findViewById(R.id.searchInput);
        movieGrid = root.findViewById(R.id.movieGrid);
    }
}

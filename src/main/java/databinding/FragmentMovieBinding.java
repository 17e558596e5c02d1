/*
 * Gathers the movie screen's views: a nested header binding, the category list, and the grid with
 * its container. The header binding is rooted at the included view found under R.id.header and
 * shares this binding's component. Holding the header as a binding lets setNameSelected write
 * straight into its filter text.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import com.jalvavia.tvmanager.data.Category;
import com.pro.general.R;

/** Binding of res/layout/fragment_movie.xml. */
public class FragmentMovieBinding extends ViewDataBinding {
    public final LayoutVodHeaderBinding header;
    public final SmartListView movieCategoryList;
    public final FrameLayout movieGridContainer;
    public final GridView movieGrid;

    public FragmentMovieBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        header = new LayoutVodHeaderBinding(root.findViewById(R.id.header), component);
        movieCategoryList = root.findViewById(R.id.movieCategoryList);
        movieGridContainer = root.findViewById(R.id.movieGridContainer);
        movieGrid = root.findViewById(R.id.movieGrid);
    }

    /** Shows the chosen category's name on the header's filter. */
    public void setNameSelected(Category category) {
        // A null category clears the filter text rather than throwing, since TextView shows an
        // empty string for null. Otherwise the name goes in as is: a category named Action shows
        // "Action".
        header.filterView.setText(category == null ? null : category.getName());
    }
}

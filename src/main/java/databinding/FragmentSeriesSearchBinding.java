/*
 * Holds the series-search layout's text input and result grid, each found by id once in the
 * constructor; the binding does not listen to the input or fill the grid.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_series_search.xml. */
public class FragmentSeriesSearchBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final GridView seriesGrid;

    public FragmentSeriesSearchBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        searchInput = root.findViewById(R.id.searchInput);
        seriesGrid = root.findViewById(R.id.seriesGrid);
    }
}

/*
 * Collects the series screen's views: a nested header binding, the category button, the category
 * list, and the grid inside its container. The header binding is rooted at the included view found
 * under R.id.header and shares this binding's component. setCategory is the only method that
 * changes a view; it writes the chosen category's name onto the category button.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.tvmanager.data.Category;

import com.pro.general.R;

/** Binding of res/layout/fragment_series.xml. */
public class FragmentSeriesBinding extends ViewDataBinding {
    public final LayoutSeriesHeaderBinding header;
    public final Button selectCategory;
    public final SmartListView seriesCategoryList;
    public final FrameLayout gridContainer;
    public final GridView gridView;

    public FragmentSeriesBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        header = new LayoutSeriesHeaderBinding(root.findViewById(R.id.header), component);
        selectCategory = root.findViewById(R.id.selectCategory);
        seriesCategoryList = root.findViewById(R.id.seriesCategoryList);
        gridContainer = root.findViewById(R.id.gridContainer);
        gridView = root.findViewById(R.id.gridView);
    }

    /** Shows the chosen category's name on the category button. */
    public void setCategory(Category category) {
        // A null category leaves the button blank instead of throwing, because setText(null) shows
        // an empty string.
        selectCategory.setText(category == null ? null : category.getName());
    }
}

/*
 * Keeps the favourite-category picker's single list, found by id in the constructor; the binding
 * adds no items, selection handling or adapter of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import com.pro.general.R;

/** Binding of res/layout/fragment_select_fav_category.xml. */
public class FragmentSelectFavCategoryBinding extends ViewDataBinding {
    public final SmartListView tvFavCategoryList;

    public FragmentSelectFavCategoryBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        tvFavCategoryList = root.findViewById(R.id.tvFavCategoryList);
    }
}

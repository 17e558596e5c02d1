/*
 * Holds the TV category hide-list layout's save and hide-all buttons and its category list, all
 * found by id in the constructor. The fields are final and fixed for the binding's lifetime; an id
 * absent from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import com.pro.general.R;

/** Binding of res/layout/fragment_tv_category_hide_list.xml. */
public class FragmentTvCategoryHideListBinding extends ViewDataBinding {
    public final Button save;
    public final Button hideAll;
    public final SmartListView categoryListView;

    public FragmentTvCategoryHideListBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        save = root.findViewById(R.id.save);
        hideAll = root.findViewById(R.id.hideAll);
        categoryListView = root.findViewById(R.id.categoryListView);
    }
}

/*
 * Looks up the series category hide-list layout's four buttons and its editable category list
 * once, by id, when constructed. The fields are final, so they keep pointing at the same views for
 * the binding's lifetime. Any id absent from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import com.pro.general.R;

/** Binding of res/layout/fragment_series_category_hide_list.xml. */
public class FragmentSeriesCategoryHideListBinding extends ViewDataBinding {
    public final Button showAll;
    public final Button btnSaveChannel;
    public final Button btnResetCategory;
    public final Button ivExit;
    public final SmartListView seriesEditCategoryList;

    public FragmentSeriesCategoryHideListBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        showAll = root.findViewById(R.id.showAll);
        btnSaveChannel = root.findViewById(R.id.btnSaveChannel);
        btnResetCategory = root.findViewById(R.id.btnResetCategory);
        ivExit = root.findViewById(R.id.ivExit);
        seriesEditCategoryList = root.findViewById(R.id.seriesEditCategoryList);
    }
}

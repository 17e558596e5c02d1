/*
 * Looks up the movie category hide-list layout's five buttons and its editable category list once,
 * by id, in the constructor. The binding only exposes these views; it attaches no listeners and
 * fills no list. Any id missing from the layout leaves its field null, since findViewById returns
 * null for it.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import com.pro.general.R;

/** Binding of res/layout/fragment_movie_category_hide_list.xml. */
public class FragmentMovieCategoryHideListBinding extends ViewDataBinding {
    public final Button apply;
    public final Button hideAll;
    public final Button save;
    public final Button back;
    public final Button exit;
    public final SmartListView movieEditCategoryList;

    public FragmentMovieCategoryHideListBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        apply = root.findViewById(R.id.apply);
        hideAll = root.findViewById(R.id.hideAll);
        save = root.findViewById(R.id.save);
        back = root.findViewById(R.id.back);
        exit = root.findViewById(R.id.exit);
        movieEditCategoryList = root.findViewById(R.id.movieEditCategoryList);
    }
}

/*
 * Binds one row of a category edit list. A name view and a state view are found by id at
 * construction, and setItem fills both from a category.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Category;
import com.pro.general.R;

/** Binding of res/layout/item_edit_category.xml. */
public class ItemEditCategoryBinding extends ViewDataBinding {
    public final TextView name;
    public final TextView state;

    public ItemEditCategoryBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        name = root.findViewById(R.id.name);
        state = root.findViewById(R.id.state);
    }

    /** Shows the category's name and whether it is shown or hidden. */
    public void setItem(Category item) {
        name.setText(item.getName());
        // Both branches are string resource ids, so the int overload of setText shows the
        // resource's text. An active category reads as settings_shown and any other as
        // settings_hidden. The item must not be null, since getName is called on it directly.
        state.setText(item.isActive() ? R.string.settings_shown : R.string.settings_hidden);
    }
}

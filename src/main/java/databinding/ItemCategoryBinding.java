/*
 * Binds one category row: the title view is found by id at construction, and setItem copies a
 * category's name into it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Category;
import com.pro.general.R;

/** Binding of res/layout/item_category.xml. */
public class ItemCategoryBinding extends ViewDataBinding {
    public final TextView title;

    public ItemCategoryBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
    }

    public void setItem(Category item) {
        // A null item clears the row's text rather than throwing, since setText(null) shows an
        // empty string.
        title.setText(item == null ? null : item.getName());
    }
}

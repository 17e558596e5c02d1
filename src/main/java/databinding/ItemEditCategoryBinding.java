package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_edit_category.xml. */
public class ItemEditCategoryBinding extends ViewDataBinding {
    public ItemEditCategoryBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

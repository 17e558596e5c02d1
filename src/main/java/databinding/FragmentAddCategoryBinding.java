package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_add_category.xml. */
public class FragmentAddCategoryBinding extends ViewDataBinding {
    public FragmentAddCategoryBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

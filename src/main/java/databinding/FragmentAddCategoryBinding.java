/*
 * Exposes the add-category layout's name field and add button, each found by id under the root
 * once, at construction.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_add_category.xml. */
public class FragmentAddCategoryBinding extends ViewDataBinding {
    public final EditText name;
    public final Button add;

    /**
     * A missing id leaves its field null, and a mismatched view type throws ClassCastException.
     */
    public FragmentAddCategoryBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        name = root.findViewById(R.id.name);
        add = root.findViewById(R.id.add);
    }
}

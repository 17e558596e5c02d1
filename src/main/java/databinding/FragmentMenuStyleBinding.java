/*
 * Wraps the menu-style layout's root view; no child views are looked up and no state is kept.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_menu_style.xml. */
public class FragmentMenuStyleBinding extends ViewDataBinding {
    public FragmentMenuStyleBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

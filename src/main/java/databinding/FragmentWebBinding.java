/*
 * Wraps the web layout's root view; the binding looks up no child views and keeps no state.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_web.xml. */
public class FragmentWebBinding extends ViewDataBinding {
    public FragmentWebBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

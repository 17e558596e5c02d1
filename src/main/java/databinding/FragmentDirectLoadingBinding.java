/*
 * Holds only the direct-loading fragment's root view, with no view fields and nothing observed.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_direct_loading.xml. */
public class FragmentDirectLoadingBinding extends ViewDataBinding {
    public FragmentDirectLoadingBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

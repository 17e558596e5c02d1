package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_portal_choice.xml. */
public class FragmentPortalChoiceBinding extends ViewDataBinding {
    public FragmentPortalChoiceBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

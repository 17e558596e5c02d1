package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_user_info.xml. */
public class FragmentUserInfoBinding extends ViewDataBinding {
    public FragmentUserInfoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

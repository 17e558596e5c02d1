/*
 * Wraps the login-settings layout's root view without looking up any child views or holding any
 * variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_login_setting.xml. */
public class FragmentLoginSettingBinding extends ViewDataBinding {
    public FragmentLoginSettingBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

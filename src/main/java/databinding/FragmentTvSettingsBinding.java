/*
 * Wraps the TV settings layout's root view, with no child views looked up and no variables kept.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_tv_settings.xml. */
public class FragmentTvSettingsBinding extends ViewDataBinding {
    public FragmentTvSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

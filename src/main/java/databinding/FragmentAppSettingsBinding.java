package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_app_settings.xml. */
public class FragmentAppSettingsBinding extends ViewDataBinding {
    public FragmentAppSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

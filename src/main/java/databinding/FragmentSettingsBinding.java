package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_settings.xml. */
public class FragmentSettingsBinding extends ViewDataBinding {
    public FragmentSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

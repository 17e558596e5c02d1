/*
 * Exposes the app-settings layout's categories and portal buttons, looked up by id under the root
 * when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_app_settings.xml. */
public class FragmentAppSettingsBinding extends ViewDataBinding {
    public final Button categories;
    public final Button portal;

    /**
     * Neither lookup is checked, so either field is null if the layout lacks its id.
     */
    public FragmentAppSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        categories = root.findViewById(R.id.categories);
        portal = root.findViewById(R.id.portal);
    }
}

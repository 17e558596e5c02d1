/*
 * Exposes the settings layout's three buttons, one each for movie, series and TV categories,
 * looked up by id when the binding is built. It attaches no click handling of its own.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_settings.xml. */
public class FragmentSettingsBinding extends ViewDataBinding {
    public final Button movieCategories;
    public final Button seriesCategories;
    public final Button tvCategories;

    public FragmentSettingsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        movieCategories = root.findViewById(R.id.movieCategories);
        seriesCategories = root.findViewById(R.id.seriesCategories);
        tvCategories = root.findViewById(R.id.tvCategories);
    }
}

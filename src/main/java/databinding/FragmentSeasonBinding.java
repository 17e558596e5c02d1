package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_season.xml. */
public class FragmentSeasonBinding extends ViewDataBinding {
    public FragmentSeasonBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

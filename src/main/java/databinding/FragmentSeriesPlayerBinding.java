package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/fragment_series_player.xml. */
public class FragmentSeriesPlayerBinding extends ViewDataBinding {
    public FragmentSeriesPlayerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

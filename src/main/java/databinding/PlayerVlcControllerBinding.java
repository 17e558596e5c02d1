/*
 * Wraps an inflated player_vlc_controller root in a data binding with no view fields or variables,
 * so it observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/player_vlc_controller.xml. */
public class PlayerVlcControllerBinding extends ViewDataBinding {
    public PlayerVlcControllerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

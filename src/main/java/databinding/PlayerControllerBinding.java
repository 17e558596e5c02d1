/*
 * Wraps an inflated player_controller root in a data binding that holds no views, no variables and
 * no observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/player_controller.xml. */
public class PlayerControllerBinding extends ViewDataBinding {
    public PlayerControllerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

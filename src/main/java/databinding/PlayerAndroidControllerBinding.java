/*
 * Wraps an inflated player_android_controller root in a data binding with no view fields or
 * variables, so it observes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/player_android_controller.xml. */
public class PlayerAndroidControllerBinding extends ViewDataBinding {
    public PlayerAndroidControllerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

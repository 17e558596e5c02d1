/*
 * Wraps an inflated snackbar_channel_operation root in a data binding that keeps no views or
 * variables and observes no fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/snackbar_channel_operation.xml. */
public class SnackbarChannelOperationBinding extends ViewDataBinding {
    public SnackbarChannelOperationBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

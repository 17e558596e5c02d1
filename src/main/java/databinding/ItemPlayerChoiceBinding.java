/*
 * Wraps one player-choice item's root view; no child views or variables are kept here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of res/layout/item_player_choice.xml. */
public class ItemPlayerChoiceBinding extends ViewDataBinding {
    public ItemPlayerChoiceBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
    }
}

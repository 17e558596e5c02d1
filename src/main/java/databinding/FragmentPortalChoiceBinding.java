/*
 * Holds the portal-choice layout's profile list and its next button, both found by id when
 * constructed. This binding gives the list no adapter and the button no listener.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_portal_choice.xml. */
public class FragmentPortalChoiceBinding extends ViewDataBinding {
    public final ListView profileList;
    public final Button next;

    public FragmentPortalChoiceBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        profileList = root.findViewById(R.id.profileList);
        next = root.findViewById(R.id.next);
    }
}

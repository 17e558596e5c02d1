/*
 * Keeps the user info layout's four text views for the portal, name, accountId and mac, each found
 * by id when constructed. Nothing here fills them, so their text is only set through the public
 * fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_user_info.xml: the portal and its account. */
public class FragmentUserInfoBinding extends ViewDataBinding {
    public final TextView portal;
    public final TextView name;
    public final TextView accountId;
    public final TextView mac;

    public FragmentUserInfoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        portal = root.findViewById(R.id.portal);
        name = root.findViewById(R.id.name);
        accountId = root.findViewById(R.id.accountId);
        mac = root.findViewById(R.id.mac);
    }
}

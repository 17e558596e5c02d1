/*
 * Exposes four views of this login layout, all found by id when constructed: versionText, macText
 * and two buttons. The binding sets no text and no listeners, so these public fields are the only
 * link to those views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_my_tv_ultra_login.xml. */
public class FragmentMyTvUltraLoginBinding extends ViewDataBinding {
    public final TextView versionText;
    public final TextView macText;
    public final Button profileButton;
    public final Button actionButton;

    public FragmentMyTvUltraLoginBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        versionText = root.findViewById(R.id.versionText);
        macText = root.findViewById(R.id.macText);
        profileButton = root.findViewById(R.id.profileButton);
        actionButton = root.findViewById(R.id.actionButton);
    }
}

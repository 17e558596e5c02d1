/*
 * Keeps fourteen views of the login layout, all found by id under the root once, at construction:
 * two AppCompatTextViews, a TextView, four Buttons, five MaterialButtons, a RecyclerView and a
 * GridView.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.pro.general.R;

/** Binding of res/layout/fragment_login.xml. */
public class FragmentLoginBinding extends ViewDataBinding {
    public final AppCompatTextView header;
    public final AppCompatTextView versionText;
    public final TextView idText;
    public final Button loginButton;
    public final Button profileButton;
    public final Button actionButton;
    public final Button settingsButton;
    public final MaterialButton backupButton;
    public final MaterialButton addPortal;
    public final MaterialButton code;
    public final MaterialButton web;
    public final MaterialButton stalkerIdSetting;
    /**
     * A RecyclerView shows no items until it is given a layout manager and an adapter, and neither
     * is set here.
     */
    public final RecyclerView profileList;
    /**
     * The GridView likewise shows nothing until an adapter is set.
     */
    public final GridView profileGrid;

    /**
     * Each lookup is unchecked: a missing id gives null, and a view of a different class throws
     * ClassCastException, so the field types must match the layout.
     */
    public FragmentLoginBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        header = root.findViewById(R.id.header);
        versionText = root.findViewById(R.id.versionText);
        idText = root.findViewById(R.id.idText);
        loginButton = root.findViewById(R.id.loginButton);
        profileButton = root.findViewById(R.id.profileButton);
        actionButton = root.findViewById(R.id.actionButton);
        settingsButton = root.findViewById(R.id.settingsButton);
        backupButton = root.findViewById(R.id.backupButton);
        addPortal = root.findViewById(R.id.addPortal);
        code = root.findViewById(R.id.code);
        web = root.findViewById(R.id.web);
        stalkerIdSetting = root.findViewById(R.id.stalkerIdSetting);
        profileList = root.findViewById(R.id.profileList);
        profileGrid = root.findViewById(R.id.profileGrid);
    }
}

/*
 * Looks up eight buttons of the exit dialog by id under the root view and keeps each in a final
 * field.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/dialog_exit.xml. */
public class DialogExitBinding extends ViewDataBinding {
    public final Button login;
    public final Button exit;
    public final Button cancel;
    public final Button seriesNav;
    public final Button userInfo;
    public final Button refresh;
    public final Button movieNav;
    public final Button settings;

    /**
     * Each lookup searches the root and its children. A missing id leaves that field null, and a
     * view of another type throws ClassCastException at the assignment.
     */
    public DialogExitBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        login = root.findViewById(R.id.login);
        exit = root.findViewById(R.id.exit);
        cancel = root.findViewById(R.id.cancel);
        seriesNav = root.findViewById(R.id.seriesNav);
        userInfo = root.findViewById(R.id.userInfo);
        refresh = root.findViewById(R.id.refresh);
        movieNav = root.findViewById(R.id.movieNav);
        settings = root.findViewById(R.id.settings);
    }
}

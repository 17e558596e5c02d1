/*
 * Holds the category menu's five plain buttons and one MaterialButton, and can inflate that layout
 * on its own through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.pro.general.R;

/** Binding of res/layout/fragment_category_menu.xml. */
public class FragmentCategoryMenuBinding extends ViewDataBinding {
    public final Button button1;
    public final MaterialButton lockButton;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;

    /**
     * The field types must match the views: a lockButton view that is not a MaterialButton throws
     * ClassCastException here, and a missing id gives null.
     */
    public FragmentCategoryMenuBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        button1 = root.findViewById(R.id.button1);
        lockButton = root.findViewById(R.id.lockButton);
        button2 = root.findViewById(R.id.button2);
        button3 = root.findViewById(R.id.button3);
        button4 = root.findViewById(R.id.button4);
        button5 = root.findViewById(R.id.button5);
    }

    /**
     * Passes a null parent and false for attaching, so the root comes back detached and without
     * layout params from a parent. No binding component is given.
     */
    public static FragmentCategoryMenuBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_category_menu, null, false, null);
    }
}

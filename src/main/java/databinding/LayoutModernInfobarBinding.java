package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/layout_modern_infobar.xml. */
public class LayoutModernInfobarBinding extends ViewDataBinding {
    public final Button likeBtn;

    public LayoutModernInfobarBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        likeBtn = root.findViewById(R.id.likeBtn);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.pro.general.R;

/** Binding of res/layout/item_series.xml. */
public class ItemSeriesBinding extends ViewDataBinding {
    public final ShapeableImageView image;

    public ItemSeriesBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
    }
}

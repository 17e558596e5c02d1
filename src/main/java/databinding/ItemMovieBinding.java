package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.pro.general.R;

/** Binding of res/layout/item_movie.xml. */
public class ItemMovieBinding extends ViewDataBinding {
    public final ShapeableImageView image;

    public ItemMovieBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
    }
}

package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

/** Binding of res/layout/fragment_movie_info.xml. */
public class FragmentMovieInfoBinding extends ViewDataBinding {
    public final Button play;
    public final Button restart;
    public final Button favourite;

    public FragmentMovieInfoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        play = root.findViewById(R.id.play);
        restart = root.findViewById(R.id.restart);
        favourite = root.findViewById(R.id.favourite);
    }
}

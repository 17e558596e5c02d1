/*
 * Holds the modern TV screen's views, each looked up once by id in the constructor, plus two plain
 * slots: a category adapter and the focused channel. The five view fields are final and fixed
 * after construction. The two setters only store their argument and never touch a view, so the
 * value must be pushed into the lists or text separately. Each getter returns null until its
 * setter has run.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarView;

import adapter.CategoryAdapter;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jalvavia.tvmanager.data.Channel;
import com.pro.general.R;

/** Binding of res/layout/fragment_modern_tv.xml. */
public class FragmentModernTvBinding extends ViewDataBinding {
    public final SmartListView tvCategoryList;
    public final SmartListView channelList;
    public final TextView channelText;
    public final ModernInfobarView infobar;
    public final StyledPlayerView playerView;
    private CategoryAdapter categoryAdapter;
    private Channel channel;

    public FragmentModernTvBinding(View root, DataBindingComponent component) {
        // The trailing 0 tells ViewDataBinding there are no observable fields to track, so nothing
        // here rebinds on its own.
        super(component, root, 0);
        tvCategoryList = root.findViewById(R.id.tvCategoryList);
        channelList = root.findViewById(R.id.channelList);
        channelText = root.findViewById(R.id.channelText);
        infobar = root.findViewById(R.id.infobar);
        playerView = root.findViewById(R.id.playerView);
    }

    public CategoryAdapter getCategoryAdapter() {
        return categoryAdapter;
    }

    public void setCategoryAdapter(CategoryAdapter categoryAdapter) {
        this.categoryAdapter = categoryAdapter;
    }

    /** The channel in focus in the channel list. */
    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}

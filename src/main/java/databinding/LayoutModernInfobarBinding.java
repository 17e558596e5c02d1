/*
 * Binds the modern info bar: the constructor finds the like button and the channel number and name
 * views once. The binding also keeps the current channel and position, so callers can read back
 * what they set. Each setter stores its value and refreshes its text at once.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Channel;
import com.pro.general.R;

/** Binding of res/layout/layout_modern_infobar.xml. */
public class LayoutModernInfobarBinding extends ViewDataBinding {
    public final Button likeBtn;
    public final TextView channelNumber;
    public final TextView channelName;
    private Channel channel;
    private int position;

    public LayoutModernInfobarBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        likeBtn = root.findViewById(R.id.likeBtn);
        channelNumber = root.findViewById(R.id.channelNumber);
        channelName = root.findViewById(R.id.channelName);
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
        // A null channel is kept as null and clears the name rather than throwing.
        channelName.setText(channel == null ? null : channel.getName());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        // The number is shown exactly as given, with no offset: position 0 shows "0" and 12 shows
        // "12".
        channelNumber.setText(String.valueOf(position));
    }
}

/*
 * Binds one channel row, holding the row's number and name views along with the channel and
 * position last given to it. Each setter stores its value and at once writes it to its view, so
 * the getters return what the row shows. Until the setters run, the position is 0 and the channel
 * is null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.tvmanager.data.Channel;
import com.pro.general.R;

/** Binding of res/layout/item_channel.xml: the channel's number (its 1-based position) and name. */
public class ItemChannelBinding extends ViewDataBinding {
    public final TextView number;
    public final TextView name;
    private Channel channel;
    private int position;

    public ItemChannelBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        number = root.findViewById(R.id.number);
        name = root.findViewById(R.id.name);
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
        name.setText(channel == null ? null : channel.getName());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        // String.valueOf is needed here, because setText(int) would read the number as a string
        // resource id. The value is shown exactly as given, with no offset added, so 3 displays
        // "3".
        number.setText(String.valueOf(position));
    }
}

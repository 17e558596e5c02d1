/*
 * Holds the channel menu's buttons, found by id under the root, plus a Channel and an int position
 * that callers set and read back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.jalvavia.tvmanager.data.Channel;
import com.pro.general.R;

/** Binding of res/layout/fragment_channel_menu.xml. */
public class FragmentChannelMenuBinding extends ViewDataBinding {
    public final Button button1;
    public final MaterialButton lockButton;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    /**
     * Stays null until setChannel is called.
     */
    private Channel channel;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;

    public FragmentChannelMenuBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        button1 = root.findViewById(R.id.button1);
        lockButton = root.findViewById(R.id.lockButton);
        button2 = root.findViewById(R.id.button2);
        button3 = root.findViewById(R.id.button3);
        button4 = root.findViewById(R.id.button4);
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * Only stores the value; no view is rebound or notified.
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores any int without a range check.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Inflates the layout detached, with no parent and no component.
     */
    public static FragmentChannelMenuBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_channel_menu, null, false, null);
    }
}

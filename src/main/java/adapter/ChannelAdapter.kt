package adapter

import android.content.Context
import com.jalvavia.tvmanager.data.Channel
import com.pro.general.R
import databinding.ItemChannelBinding

/** The channel list of the TV screen: number and name per row; the playing channel is highlighted. */
class ChannelAdapter(private val context: Context, channels: List<Channel>) :
    CategoryListAdapter<Channel>(context, R.layout.item_channel, R.drawable.category_selected, false, channels) {
    private var playingPosition = -1

    fun setPlayingPosition(position: Int) {
        playingPosition = position
    }

    override fun bindItem(position: Int) {
        val row = binding as ItemChannelBinding
        row.setChannel(getItem(position))
        row.setPosition(position + 1)
        row.name.setTextColor(context.getColor(if (position == playingPosition) R.color.dark_main_yellow else R.color.white))
    }
}

package adapter

import android.content.Context
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment.ChannelItem
import com.pro.general.R
import databinding.ItemChannelBinding

/** The channel list of the classic TV screen: number and name of each row's channel. */
class ChannelItemAdapter(private val context: Context, items: List<ChannelItem>) :
    CategoryListAdapter<ChannelItem>(context, R.layout.item_channel, R.drawable.category_selected, false, items) {

    override fun bindItem(position: Int) {
        val row = binding as ItemChannelBinding
        row.setChannel(getItem(position).channel)
        row.setPosition(position + 1)
        row.name.setTextColor(context.getColor(R.color.white))
    }
}

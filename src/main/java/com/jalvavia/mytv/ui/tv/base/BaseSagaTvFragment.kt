package com.jalvavia.mytv.ui.tv.base

import adapter.CategoryListAdapter
import androidx.fragment.app.activityViewModels
import com.jalvavia.base.BaseFragment
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.Channel
import com.pro.general.R
import databinding.FragmentTvBinding
import tv.ListViewState
import tv.TvNavDirections

/**
 * Base of the classic TV screen (layout fragment_tv): a category list and a channel list whose
 * rows wrap a channel. Its channel-menu buttons (the tv package's click listeners) open the
 * selected position, start edit mode, or navigate by [navDirections].
 */
abstract class BaseSagaTvFragment : BaseFragment<FragmentTvBinding>(R.layout.fragment_tv) {
    /** A row of the channel list: its channel and position. */
    class ChannelItem(@JvmField val channel: Channel?, @JvmField val position: Int)

    @JvmField
    val listViewState = ListViewState<Channel>(0)

    /** The channel row the menu acts on. */
    @JvmField
    var selected = ChannelItem(null, -1)

    val tvViewModel: ChannelVM by activityViewModels()

    open val navDirections = TvNavDirections()

    abstract val channelAdapter: CategoryListAdapter<ChannelItem>

    abstract fun openPosition(position: Int)

    abstract fun onPositionClicked(position: Int)

    companion object {
        const val DEFAULT_ARG = 0

        /** A login state change: the lists show their selection again. */
        @JvmStatic
        fun handleStateChange(fragment: BaseSagaTvFragment) {
            fragment.binding.categoryListView.refresh()
            fragment.binding.channelListView.refresh()
        }
    }
}

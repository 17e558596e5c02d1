package com.jalvavia.mytv.ui.tv

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.pro.general.R
import infobar.InfoBarListener
import navigation.NavigationUtils
import tv.TvConfig

/**
 * The live-TV screen (destination tvFragment). The guide key opens the classic TV screen; the graph
 * has no program, EPG, search or recording screen, so those keys name no destination (0).
 */
class TvFragment : BaseModernTvFragment(), InfoBarListener {
    private val config = TvConfig()
    private val tvChannelVM: ChannelVM by activityViewModels()

    override fun onCreateViewExtra() {
        super.onCreateViewExtra()
        binding.infobar.listener = this
        // A channel chosen on the classic TV screen plays here: its category and row are that screen's result.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            remove<Int>("categoryPosition")?.let(binding.tvCategoryList::setSavedPosition)
            remove<Int>("channelPosition")?.let(binding.channelList::setSavedPosition)
        }
    }

    override fun programActionId() = 0

    override fun epgActionId() = 0

    override fun searchActionId() = 0

    override fun guideActionId() = R.id.action_tvFragment_to_sagaTvFragment

    override fun recordingActionId() = 0

    override fun loginActionId() = R.id.action_tvFragment_to_loginFragment

    override fun isNavigationEnabled() = config.enableUpDownKey

    override val serverType get() = config.serverType

    /** The favourite button removes the playing channel from the favourites, or asks for the category to add it to. */
    override fun onAction(action: ModernInfobarAction) {
        val channel = tvChannelVM.playedChannel ?: return
        if (channel.favourite == true) {
            tvChannelVM.setFavourite(false, channel)
            binding.infobar.setFavoriteText("Add Fav")
        } else {
            NavigationUtils.navigate(this, R.id.action_tvFragment_to_selectFavCategoryFragment, bundleOf("channel" to channel))
        }
    }
}

package com.jalvavia.mytv.ui.tv.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.TvRepository
import kotlinx.coroutines.launch

/**
 * Live TV of the activity: the channels of a category, their lock, favourite and order, and the
 * stream link of the channel to play. The profile of the last channel list is the one the
 * changes are stored for.
 */
class ChannelVM(private val tvRepository: TvRepository) : ViewModel() {
    var serverType = ServerType.STALKER
    var playerType: PlayerType? = null
    var playedChannel: Channel? = null
        private set
    private var profile: Profile? = null

    /** The stream link and the player that plays it. */
    data class PlayerChoice(val link: String, val player: PlayerType)

    suspend fun getChannels(profile: Profile, category: Category): List<Channel> {
        this.profile = profile
        return tvRepository.getChannels(profile, category)
    }

    suspend fun getStreamLink(url: String, cmd: String, path: String, channel: Channel): String =
        tvRepository.getStreamLink(url, cmd, path)

    fun resolvePlayer(link: String, playerType: PlayerType?) = PlayerChoice(link, playerType ?: PlayerType.HARDWARE)

    fun setPlayedChannel(channel: Channel) {
        playedChannel = channel
    }

    fun setChannelLocked(locked: Boolean, channel: Channel) = store { tvRepository.setLocked(it, channel, locked) }

    /** Stores the favourite state; the caller's channel takes it too. */
    fun setFavourite(favourite: Boolean, channel: Channel) {
        channel.favourite = favourite
        store { tvRepository.setFavourite(it, channel, favourite) }
    }

    fun addToFavoriteCategory(profile: Profile, category: Category, channel: Channel) {
        this.profile = profile
        setFavourite(true, channel)
    }

    fun savePositions(profile: Profile, category: Category, channels: List<Channel>) {
        viewModelScope.launch { tvRepository.savePositions(profile, channels) }
    }

    private fun store(block: suspend (Profile) -> Unit) {
        val current = profile ?: return
        viewModelScope.launch { block(current) }
    }
}

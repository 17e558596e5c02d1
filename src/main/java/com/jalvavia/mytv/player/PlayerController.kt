package com.jalvavia.mytv.player

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.pro.general.R
import databinding.LayoutPlayerControllerBinding
import smartplayer.SmartExoPlayer

/**
 * The player's on-screen controls ([controller], an include of the player layout): shows and hides
 * them and drives [smartExoPlayer] (play/pause, stop, seek). The player's dialogs go to
 * [fragmentManager].
 */
class PlayerController(
    val smartExoPlayer: SmartExoPlayer,
    private val controller: LayoutPlayerControllerBinding,
    val fragmentManager: FragmentManager,
) {
    /** The position in ms, or null while there is no player. */
    fun currentPosition(): Long? = smartExoPlayer.player?.currentPosition

    fun showControls() {
        controller.root.isVisible = true
    }

    fun hideController() {
        controller.root.isVisible = false
    }

    fun isControllerVisible(): Boolean = controller.root.isVisible

    fun stop() {
        smartExoPlayer.player?.stop()
        refreshPlayPause()
    }

    /** Seeks to [positionMs], clamped at 0; nothing happens when it is null. */
    fun seekTo(positionMs: Long?) {
        positionMs ?: return
        smartExoPlayer.player?.seekTo(positionMs.coerceAtLeast(0L))
    }

    fun togglePlayPause() {
        val player = smartExoPlayer.player ?: return
        player.playWhenReady = !player.playWhenReady
    }

    /** Labels the play/pause button with what a press does now. */
    fun refreshPlayPause() {
        controller.playPause.setText(if (smartExoPlayer.player?.playWhenReady == true) R.string.pause else R.string.play)
    }
}

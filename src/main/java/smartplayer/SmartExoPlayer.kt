package smartplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import com.jalvavia.player.PlayerType

/**
 * The app's ExoPlayer: built for the chosen [playerType] (SOFTWARE prefers software decoders), shown
 * in [playerView], and reporting track changes and playback states to [listener].
 */
class SmartExoPlayer(private val context: Context, private val playerType: PlayerType? = null) {

    interface Listener {
        fun onTracksChanged(tracksInfo: Tracks)

        /** A [Player] state: 1 idle, 2 buffering, 3 ready, 4 ended. */
        fun onStateChanged(state: Int)
    }

    var listener: Listener? = null
    var player: ExoPlayer? = null
        private set

    var playerView: StyledPlayerView? = null
        set(value) {
            field = value
            value?.player = player
        }

    private val events = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            listener?.onTracksChanged(tracks)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            listener?.onStateChanged(playbackState)
        }
    }

    private fun create(): ExoPlayer {
        val renderers = DefaultRenderersFactory(context)
        if (playerType == PlayerType.SOFTWARE) {
            renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            renderers.setMediaCodecSelector { mime, secure, tunneling ->
                MediaCodecSelector.DEFAULT.getDecoderInfos(mime, secure, tunneling).sortedBy { !it.softwareOnly }
            }
        }
        return ExoPlayer.Builder(context, renderers).build().also {
            it.addListener(events)
            playerView?.player = it
        }
    }

    /** Plays [link] from [positionMs] (or from the start). */
    fun play(link: String, positionMs: Long? = null) {
        val exoPlayer = player ?: create().also { player = it }
        val item = MediaItem.fromUri(link)
        // Types without their module here (HLS, DASH...) are read as progressive streams.
        if (Util.inferContentType(Uri.parse(link)) in DefaultMediaSourceFactory(context).supportedTypes) {
            exoPlayer.setMediaItem(item, positionMs ?: 0L)
        } else {
            exoPlayer.setMediaSource(ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(item), positionMs ?: 0L)
        }
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.play()
    }

    /** Frees the decoders; a later [play] builds a new player. */
    fun release() {
        playerView?.player = null
        player?.release()
        player = null
    }
}

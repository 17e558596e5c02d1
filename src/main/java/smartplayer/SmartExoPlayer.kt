package smartplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The app's ExoPlayer: plays a stream link and reports its tracks and playback states to
 * [listener]; [playerView] shows it.
 */
class SmartExoPlayer(context: Context) {
    var player: ExoPlayer? = ExoPlayer.Builder(context).build()
    var listener: Listener? = null
    var playerView: StyledPlayerView? = null
        set(value) {
            field = value
            value?.player = player
        }

    interface Listener {
        fun onTracksChanged(tracksInfo: Tracks)

        /** [state] is a Player.STATE_* value: 2 buffering, 3 ready, 4 ended. */
        fun onStateChanged(state: Int)
    }

    init {
        player?.addListener(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                listener?.onTracksChanged(tracks)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                listener?.onStateChanged(playbackState)
            }
        })
    }

    /** Plays [link] from its start. */
    fun play(link: String) {
        player?.run {
            setMediaItem(MediaItem.fromUri(link))
            prepare()
            playWhenReady = true
        }
    }

    fun release() {
        player?.release()
        player = null
    }
}

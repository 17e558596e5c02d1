/*
 * Plays a movie in a dialog fragment, wiring a SmartExoPlayer, its PlayerController and the
 * on-screen controller once the view exists. Remote key presses go to the controller for seeking,
 * play and pause, hiding the controls or opening an exit dialog. The player listener sorts each
 * new set of tracks into the audio and subtitle lists, which the companion functions give to new
 * TrackDialogs that change the preferred language. On pause the position is saved as watch
 * history, and subclasses finish the layout in setupLayout.
 */
package com.jalvavia.mytv.ui.movie.player

import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.exit.FragmentActionClickListener
import app.ui.exit.SaveCategoryClickListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.pro.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.player.PlayerController
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.player.PlayerLifecycleHandler
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import databinding.FragmentMoviePlayerBinding
import dispatch.IndexedClickListener
import java.util.Collections
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import playerui.RecommendTouchListener
import playerui.TrackDialog
import app.ui.adapter.MovieAdapter
import smartplayer.SmartExoPlayer
import tracks.TrackAdapter
import androidx.core.view.isVisible

abstract class BaseMoviePlayerFragment :
    BaseDialogFragment<FragmentMoviePlayerBinding>(R.layout.fragment_movie_player) {
    /**
     * Not assigned here; it must be set before onViewCreatedExtra, which attaches the listener,
     * view and lifecycle handler to it.
     */
    lateinit var smartExoPlayer: SmartExoPlayer
    lateinit var playerLifeCycleHandler: PlayerLifecycleHandler
    lateinit var recommendAdapter: MovieAdapter
    lateinit var playerController: PlayerController
    lateinit var subtitleAdapter: TrackAdapter
    lateinit var audioAdapter: TrackAdapter
    lateinit var subtitleDialog: TrackDialog
    lateinit var audioDialog: TrackDialog
    /**
     * Must be assigned before onPause runs, since onPause reads its id and publishes it as the
     * current movie.
     */
    lateinit var playedMovie: Movie
    /**
     * Emptied by clearEntries when the view is destroyed; nothing in this class adds to it.
     */
    val viewCache = LinkedHashMap<Any?, Any?>()
    val movieViewModel: MovieVM by activityViewModels()


    /**
     * The same list objects are handed to the TrackAdapters, so each dialog shows whatever
     * onTracksChanged last put in them.
     */
    val subtitleTracks = arrayListOf<Tracks.Group>()
    val audioTracks = arrayListOf<Tracks.Group>()

    override fun onPause() {
        super.onPause()

        // The saved "portalUrl" value is decoded as a Profile, so it must hold Profile JSON; the
        // profile id keys the history entry as a string.
        val portalUrl = sharedPreferences(requireContext()).getString("portalUrl", "")
        val profileId = json.decodeFromString<Profile>(portalUrl!!).id.toString()
        val movieId = this.playedMovie.id
        // Position and duration are taken at pause time; the duration is null when the wrapper
        // holds no player.
        val watchTime = this.playerController.currentPosition()
        val player = this.playerController.smartExoPlayer.player
        val durationMs = player?.duration
        this.movieViewModel.saveWatchHistory(MovieWatchHistory(movieId, profileId, watchTime, durationMs, 1))
        // Setting currentMovie afterwards republishes the movie just paused through the shared
        // activity ViewModel.
        this.movieViewModel.currentMovie.value = this.playedMovie
    }

    // Key codes: 4 back, 85 play/pause, 86 stop, 89 rewind, 90 fast forward, 126 play, 127 pause
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        super.onKeyDown(keyCode, event)
        // Reset on every key so that only a back press leaves it true.
        backPressed = false
        // Every key except back shows the controls first, even keys that do nothing else below.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            this.playerController.showControls()
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            val l: Long?
            if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                    this.playerController.stop()
                    return
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    val playerController = this.playerController
                    val l2 = playerController.currentPosition()
                    if (l2 != null) {
                        // Rewind seeks 10 s back, e.g. 25000 ms becomes 15000 ms; a null position
                        // passes null to seekTo.
                        l = l2 - 10000
                    } else {
                        l = null
                    }
                    playerController.seekTo(l)
                    return
                } else if (keyCode != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    // Keys other than the media keys return here, having only shown the controls.
                    if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        return
                    }
                } else {
                    val playerController2 = this.playerController
                    val l3 = playerController2.currentPosition()
                    if (l3 != null) {
                        l = l3 + 10000
                    } else {
                        l = null
                    }
                    playerController2.seekTo(l)
                    return
                }
            }
            // Play, pause and play/pause all reach this toggle, so a dedicated play key also
            // pauses when already playing.
            this.playerController.togglePlayPause()
            this.playerController.refreshPlayPause()
        } else {
            backPressed = true
            // Back first hides visible controls, and a second back with them hidden opens the exit
            // dialog.
            if (this.playerController
                    .isControllerVisible()
            ) {
                this.playerController.hideController()
            } else {
                // The dialog gets this fragment as parentDialog and is shown on the child fragment
                // manager.
                PlayerExitDialog().also { dialog ->
                    dialog.parentDialog = this
                }.show(this.childFragmentManager, "exitPlayerDialog")
            }
        }
    }


    override fun onViewCreatedExtra() {
        val playerListener = object : SmartExoPlayer.Listener {
            override fun onTracksChanged(tracksInfo: Tracks) {
                // The fragment's lists are refilled with the current tracks, which the track
                // dialogs read each time they open.
                subtitleTracks.clear()
                audioTracks.clear()
                for (trackGroup in tracksInfo.groups) {
                    val type = trackGroup.type
                    val list: ArrayList<Tracks.Group>
                    // 1 = audio, 3 = text
                    if (type != C.TRACK_TYPE_AUDIO) {
                        if (type != C.TRACK_TYPE_TEXT) {
                            if (Timber.treeCount > 0) {
                                Timber.d("Other track type: ${trackGroup.type}")
                            }
                            continue
                        }
                        list = this@BaseMoviePlayerFragment.subtitleTracks
                    } else {
                        list = this@BaseMoviePlayerFragment.audioTracks
                    }
                    list.add(trackGroup)
                }
                val fragment = this@BaseMoviePlayerFragment
                // The button listeners are set again on each track change, after the lists have
                // been refilled.
                fragment.binding.controller.subtitleButton.setOnClickListener(
                    SaveCategoryClickListener(
                        5,
                        fragment
                    )
                )
                val fragment2 = this@BaseMoviePlayerFragment
                fragment2.binding.controller.audioButton.setOnClickListener(
                    FragmentActionClickListener(
                        5,
                        fragment2
                    )
                )
            }

            override fun onStateChanged(state: Int) {
                // Buffering shows the spinner, while ready and ended hide it; any other state
                // leaves it as it was.
                if (state != Player.STATE_BUFFERING) {
                    if (state == Player.STATE_READY) {
                        this@BaseMoviePlayerFragment.binding.spin.isVisible = false
                    } else if (state == Player.STATE_ENDED) {
                        this@BaseMoviePlayerFragment.binding.spin.isVisible = false
                    }
                } else {
                    this@BaseMoviePlayerFragment.binding.spin.isVisible = true
                }
            }
        }
        // The handler is made from the player and then observes the view lifecycle, so it follows
        // the view and not the fragment.
        playerLifeCycleHandler = PlayerLifecycleHandler(smartExoPlayer)
        smartExoPlayer.listener = playerListener
        smartExoPlayer.playerView = binding.exoPlayerView
        viewLifecycleOwner.lifecycle.addObserver(this.playerLifeCycleHandler)
        // Created only here; the key handler and onPause read playerController, so they must not run
        // before this method.
        this.playerController = PlayerController(
            this.smartExoPlayer,
            binding.controller,
            this.childFragmentManager
        )
        binding.controller.setPlayerController(this.playerController)
        // Show a shuffled selection of the movies as recommendations
        val recommendations = this.movieViewModel.movies.value.orEmpty().toMutableList()
        Collections.shuffle(recommendations)
        var list: List<Movie> = recommendations
        // For example, 20 movies are shuffled and the first 14 kept; subList is a view over the
        // shuffled copy, not a new list.
        if (recommendations.size > 14) {
            list = recommendations.subList(0, 14)
        }
        val recommendAdapter = MovieAdapter()

        // Choosing a recommendation only sets currentMovie in the ViewModel; the click's second
        // argument is ignored.
        recommendAdapter.clickListener = { movie, _ ->
            this.movieViewModel.currentMovie.value = movie
        }
        this.recommendAdapter = recommendAdapter
        binding.controller.recommendList.setAdapter(
            this.recommendAdapter
        )
        this.recommendAdapter.setItems(list)
        binding.controller.recommendList.addOnItemTouchListener(RecommendTouchListener())
        binding.controller.recommendList.addOnScrollListener(RecyclerScrollLogger())
        binding.controller.actionButton.setOnClickListener(
            IndexedClickListener(
                8,
                this
            )
        )
        // FILL stretches the video to the view in both directions, ignoring its aspect ratio.
        binding.exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        // Runs last, so subclasses can rely on playerController, the recommend adapter and the
        // listeners being in place.
        this.setupLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops the cached entries together with the destroyed view.
        this.clearEntries()
    }

    override fun clearEntries() {
        this.viewCache.clear()
    }

    companion object {
        @JvmStatic
        fun showAudioDialog(fragment: BaseMoviePlayerFragment) {
            // A new dialog and adapter are created on each call, reading audioTracks as they are
            // when the dialog opens.
            fragment.audioDialog = TrackDialog(fragment.requireContext())
            fragment.audioDialog.binding.title.setText("Audios")
            // The choice sets the preferred audio language to the language of the group's first
            // format, leaving the player to pick the matching track, and then closes the dialog.
            val audioClick = { position: Int ->
                fragment.smartExoPlayer.player!!.setTrackSelectionParameters(
                    fragment.smartExoPlayer.player!!.trackSelectionParameters
                        .buildUpon().setPreferredAudioLanguage(
                            fragment.audioAdapter.getItem(position).mediaTrackGroup.getFormat(0).language
                        ).build()
                )
                fragment.audioDialog.dialog.dismiss()
            }
            // This assignment comes before the click lambda can run, so the lambda reads this
            // adapter.
            fragment.audioAdapter =
                TrackAdapter(fragment.requireContext(), fragment.audioTracks)
            fragment.audioDialog.binding.trackList.setAdapter(fragment.audioAdapter)
            fragment.audioDialog.binding.trackList.setup(
                fragment.audioAdapter,
                onItemClick = audioClick
            )
            fragment.audioDialog.dialog.show()
        }

        @JvmStatic
        fun showSubtitleDialog(fragment: BaseMoviePlayerFragment) {
            fragment.subtitleDialog = TrackDialog(fragment.requireContext())
            fragment.subtitleDialog
                .binding.title.setText("Subtitles")
            // Two updates in order: text tracks are enabled first, then the preferred text
            // language is set; the second update builds on the parameters the first one left.
            val subtitleClick = { position: Int ->
                val exoPlayer = fragment.smartExoPlayer.player!!
                exoPlayer.setTrackSelectionParameters(
                    fragment.smartExoPlayer.player!!.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build()
                )
                val player = fragment.smartExoPlayer.player!!
                player.setTrackSelectionParameters(
                    fragment.smartExoPlayer.player!!.trackSelectionParameters.buildUpon()
                        .setPreferredTextLanguage(
                            fragment.subtitleAdapter.getItem(position).mediaTrackGroup.getFormat(0).language
                        ).build()
                )
                fragment.subtitleDialog.dialog.dismiss()
            }
            // Wraps the live subtitleTracks list, so positions in the click handler index into
            // that list.
            fragment.subtitleAdapter =
                TrackAdapter(fragment.requireContext(), fragment.subtitleTracks)
            fragment.subtitleDialog
                .binding.trackList.setAdapter(fragment.subtitleAdapter)
            fragment.subtitleDialog.binding.trackList.setup(
                fragment.subtitleAdapter,
                onItemClick = subtitleClick
            )
            fragment.subtitleDialog.dialog.show()
        }
    }

    /**
     * Logs each scroll offset and the layout manager, only when a Timber tree is planted.
     */
    class RecyclerScrollLogger : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (Timber.treeCount > 0) {
                Timber.d("$dx, $dy, ${recyclerView.getLayoutManager()}")
            }
        }
    }

    /**
     * Called at the end of onViewCreatedExtra for subclass-specific layout.
     */
    abstract fun setupLayout()
}

/*
 * Plays the episode that the shared history points to. The season is matched by id in the loaded
 * detail and the episode by index; if the history, the season or the episode is missing, no player
 * is built. The stream link is fetched in a coroutine before play starts, and the player lives
 * until the view is destroyed.
 */
package com.jalvavia.mytv.ui.series

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.jalvavia.base.BaseFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.pro.general.R
import databinding.FragmentSeriesPlayerBinding
import kotlinx.coroutines.launch
import smartplayer.SmartExoPlayer

/** Plays the episode of the series' history: the portal makes the stream link, ExoPlayer plays it. */
class SeriesPlayerFragment : BaseFragment<FragmentSeriesPlayerBinding>(R.layout.fragment_series_player) {
    private val seriesViewModel by activityViewModels<SeriesVM>()
    var smartExoPlayer: SmartExoPlayer? = null
    val poster: String? get() = arguments?.getString("poster")

    override fun onCreateViewExtra() {
        val history = seriesViewModel.seriesHistory.value ?: return
        val season = seriesViewModel.seriesDetail.value?.seasons?.firstOrNull { it.id == history.season } ?: return
        // getOrNull yields null for an index below 0 or past the end of the list, for example
        // index 5 of four episodes.
        val episode = season.episodes?.getOrNull(history.episodeIndex) ?: return
        val player = SmartExoPlayer(requireContext()).also { smartExoPlayer = it }
        player.playerView = binding.playerView
        fragmentScope.launch { player.play(seriesViewModel.getStreamLink(episode.cmd.toString())) }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        // Disabling this callback first lets the dispatcher pass the press on instead of calling
        // this method again.
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroyView() {
        // Released and cleared before the view goes, so a released player is never reused.
        smartExoPlayer?.release()
        smartExoPlayer = null
        super.onDestroyView()
    }
}

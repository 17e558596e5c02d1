/*
 * Lists the seasons of the series in the activity-scoped SeriesVM and, for the picked season, its
 * episodes. On creation it opens the season that matches the stored history, or else the first
 * season. Picking an episode saves a history entry for it and then navigates to the series player.
 * Back passes the press on to the activity.
 */
package com.jalvavia.mytv.ui.series

import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.data.series.Season
import com.jalvavia.base.BaseFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.pro.general.R
import databinding.FragmentSeasonBinding
import navigation.NavigationUtils

/** The chosen series' seasons and the chosen season's episodes; choosing an episode plays it. */
class SeasonFragment : BaseFragment<FragmentSeasonBinding>(R.layout.fragment_season) {
    /**
     * Activity scope shares one SeriesVM, with its detail and history, among the fragments of the
     * same activity.
     */
    private val seriesViewModel by activityViewModels<SeriesVM>()

    override fun onCreateViewExtra() {
        // With no detail loaded the season list is empty, so both lists stay empty instead of
        // failing.
        val seasons = seriesViewModel.seriesDetail.value?.seasons.orEmpty()
        // A season without a name is listed by its id.
        binding.seasonList.adapter = ArrayAdapter(requireContext(), R.layout.item_season, R.id.title, seasons.map { it.name ?: it.id })
        binding.seasonList.setOnItemClickListener { _, _, position, _ -> showEpisodes(seasons[position]) }
        // Opens the season whose id equals the history's season. With no history or no match it
        // opens the first season, and with no seasons it opens none.
        val history = seriesViewModel.seriesHistory.value
        (seasons.firstOrNull { it.id == history?.season } ?: seasons.firstOrNull())?.let { showEpisodes(it) }
    }

    private fun showEpisodes(season: Season) {
        val episodes = season.episodes.orEmpty()
        // An episode without a name is listed by its number.
        binding.episodeList.adapter = ArrayAdapter(requireContext(), R.layout.item_episode, R.id.title, episodes.map { it.name ?: "${it.number}" })
        // Needs a loaded history: the !! below throws if seriesHistory is null when an episode is
        // picked.
        binding.episodeList.setOnItemClickListener { _, _, position, _ ->
            val history = seriesViewModel.seriesHistory.value!!
            // Keeps the profile and series ids from the current history and records the season id,
            // the episode id as text and the row position; picking the third row stores position
            // 2.
            seriesViewModel.saveHistory(SeriesHistory(history.profileId, history.seriesId, season.id, episodes[position].id.toString(), position))
            NavigationUtils.navigate(this, R.id.action_seasonFragment_to_seriesPlayerFragment)
        }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        // Disabling the callback first makes the dispatcher hand the press to the next handler
        // instead of calling back here again.
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

/*
 * Searches series as the user types. Once the input reaches three characters, a coroutine collects
 * results from the Stalker series view model, and each emitted list rebuilds the grid adapter. The
 * profile is read from shared preferences before the listener is attached, and each new keystroke
 * cancels the previous search job.
 */
package com.jalvavia.mytv.ui.series.search

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import app.ui.adapter.ContentViewHolder
import com.pro.general.R
import com.jalvavia.customview.smartlistview.SmartItemClickListener
import com.jalvavia.extension.toObject
import com.jalvavia.extension.sharedPreferences as sharedPrefs
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import watcher.LifecycleTextWatcher

@AndroidEntryPoint
class SeriesSearchFragment :
    Hilt_SeriesSearchFragment(R.layout.fragment_series_search) {

    lateinit var profile: Profile
    lateinit var seriesAdapter: ContentViewHolder
    private val stalkerSeriesViewModel by activityViewModels<StalkerSeriesVM>()
    private val seriesViewModel by activityViewModels<SeriesVM>()
    var cache = linkedMapOf<Any, Any>()
    /**
     * Holds the running search so the next text change can cancel it; null before the first
     * search.
     */
    private var search: Job? = null

    override fun onViewCreatedExtra() {
        val portalUrl = sharedPrefs(requireContext()).getString("portalUrl", "")
        // The !! throws if the stored value does not parse to a Profile, so setup stops before any
        // listener is attached.
        profile = portalUrl.toObject<Profile>()!!
        // Starts with an empty grid so an adapter exists before any text is typed.
        showSeries(arrayListOf())
        binding.searchInput.addTextChangedListener(LifecycleTextWatcher(lifecycle) {
            // Each text change ends the search still running for the earlier text
            search?.cancel()
            // Search only once at least three characters are typed
            if ((it?.length ?: 0) >= 3) {
                search = fragmentScope.launch {
                    // Each emission replaces the whole grid, so a later list discards the earlier
                    // one rather than adding to it.
                    stalkerSeriesViewModel.searchSeries(profile, "${profile.url}", "$it")
                        .collect { series ->
                            showSeries(series)
                        }
                }
            } else {
                showSeries(arrayListOf())
            }
        })

        binding.seriesGrid.onItemClickListener =
            SmartItemClickListener(2, this@SeriesSearchFragment)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showSeries(series: List<Series>) {
        seriesAdapter =
            ContentViewHolder(requireContext(), R.layout.item_series, series, 2)
        binding.seriesGrid.adapter = seriesAdapter
        seriesAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }

    override fun clearEntries() {
        cache.clear()
    }
}

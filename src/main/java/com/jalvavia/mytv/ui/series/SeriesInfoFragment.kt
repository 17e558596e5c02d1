/*
 * Shows one series on the info screen, driven by the shared view model. Each new value of
 * currentSeries reaches onSeriesChanged, which fills the title and the button listeners and then
 * chains two loads. The season detail comes first, and the history is requested only inside its
 * observer, so the history observer always runs with seriesDetail already set.
 */
package com.jalvavia.mytv.ui.series

import app.ui.adapter.ItemClickListener
import app.ui.exit.FragmentActionClickListener
import app.ui.series.SeasonNavigationClickListener
import app.ui.series.SeriesHistoryObserver
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.mytv.ui.login.LoginDispatchObserver
import com.jalvavia.mytv.ui.series.info.BaseSeriesInfoFragment
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series

/** A series: its name, the season and episode reached, add to favourite, the seasons, and play. */
class SeriesInfoFragment : BaseSeriesInfoFragment() {
    /**
     * Set on each series change; reading it before the first change throws
     * UninitializedPropertyAccessException.
     */
    lateinit var series: Series
    var poster: String? = null

    override fun onViewCreatedExtra() {
        // Tied to the view's lifecycle, so it stops with the view; a series already set in the
        // view model is delivered as soon as the observer is added.
        seriesViewModel.currentSeries.observe(viewLifecycleOwner, LoginDispatchObserver(3, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Shows [series], loads its seasons, then its history (seeding one when there is none). */
        @JvmStatic
        fun onSeriesChanged(fragment: SeriesInfoFragment, series: Series) = with(fragment) {
            this.series = series
            poster = series.poster
            binding.title.text = series.name
            binding.favButton.setOnClickListener(ItemClickListener(this, 1, series))
            binding.seasonButton.setOnClickListener(SeasonNavigationClickListener(this))
            binding.playButton.setOnClickListener(FragmentActionClickListener(6, this))
            // The profile is stored as serialized text under the "portalUrl" key and is decoded
            // afresh on each change.
            val profile = sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>()
            seriesViewModel.loadSeriesDetail(profile, series).observe(viewLifecycleOwner) { detail ->
                seriesDetail = detail
                seriesViewModel.getHistory(profile.id.toString(), series).observe(viewLifecycleOwner, SeriesHistoryObserver(this, series))
            }
        }
    }
}

/*
 * Gives series info dialogs a shared base, with the series detail, a cache map and view models
 * scoped to the activity, so other fragments of that activity see the same view model instances.
 */
package com.jalvavia.mytv.ui.series.info

import androidx.fragment.app.activityViewModels
import com.pro.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import databinding.FragmentSeriesInfoBinding
import com.jalvavia.mytv.ui.series.viewmodel.SharedVM
import app.data.series.SeriesDetail

abstract class BaseSeriesInfoFragment :
    BaseDialogFragment<FragmentSeriesInfoBinding>(R.layout.fragment_series_info) {

    lateinit var seriesDetail: SeriesDetail
    var cache = linkedMapOf<Any, Any>()
    private val sharedViewModel by activityViewModels<SharedVM>()
    val seriesViewModel by activityViewModels<SeriesVM>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache after each view teardown so its entries do not outlive the view.
        clearEntries()
    }

    override fun clearEntries() {
        cache.clear()
    }
}

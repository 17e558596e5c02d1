package com.jalvavia.customview.smartlistview

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.series.Series
import com.pro.general.R
import navigation.NavigationUtils

/**
 * An item-click handler; [kind] selects what a click does with [target]: 0 hands the click to the
 * function [target], 1 opens the chosen movie's info from the movie search, 2 the chosen series'
 * info from the series grid or search (the series goes to SeriesVM.currentSeries).
 */
class SmartItemClickListener(private val kind: Int, private val target: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (ViewGroup, View?, Int, Long) -> Unit).invoke(parent, view, position, id)
            }
            1 -> {
                val fragment = target as Fragment
                ViewModelProvider(fragment.requireActivity())[MovieVM::class.java].currentMovie.value =
                    parent.adapter.getItem(position) as Movie
                NavigationUtils.navigate(fragment, R.id.movieInfoFragment)
            }
            else -> {
                val fragment = target as Fragment
                ViewModelProvider(fragment.requireActivity())[SeriesVM::class.java].currentSeries.value =
                    parent.adapter.getItem(position) as Series
                NavigationUtils.navigate(fragment, R.id.seriesInfoFragment)
            }
        }
    }
}

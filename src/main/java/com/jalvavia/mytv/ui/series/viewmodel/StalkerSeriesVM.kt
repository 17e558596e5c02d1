package com.jalvavia.mytv.ui.series.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Series lists from the Stalker portal: one category's pages, and search by name. */
class StalkerSeriesVM(private val stalker: StalkerRepository) : ViewModel() {
    /** The [page] (from 1) of [category]'s series at the portal [url]. */
    fun getSeries(profile: Profile, url: String, category: Category, page: Int): LiveData<List<Series>> = liveData {
        emit(stalker.getSeries(url, category.id, page).data)
    }

    /** The series whose name contains [query]. */
    fun searchSeries(profile: Profile, portal: String, query: String): Flow<List<Series>> = flow {
        emit(stalker.searchSeries(portal, query).data)
    }
}

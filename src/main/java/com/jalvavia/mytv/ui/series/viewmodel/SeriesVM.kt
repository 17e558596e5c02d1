package com.jalvavia.mytv.ui.series.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.series.SeriesDetail
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.player.PlayerType
import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.repository.FavouriteRepository
import com.jalvavia.tvmanager.repository.SeriesHistoryRepository
import kotlinx.coroutines.launch

/**
 * The series screens' shared state: the grid's loaded pages, the chosen series with its seasons and
 * history, and the favourite and recent series of the profile.
 */
class SeriesVM(
    private val app: Application,
    private val stalker: StalkerRepository,
    private val favourites: FavouriteRepository,
    private val histories: SeriesHistoryRepository,
) : AndroidViewModel(app) {
    /** The series shown in the grid: every page loaded so far. */
    val seriesList = MutableLiveData<List<Series>>()
    var loadedSeries = ArrayList<Series>()

    /** The chosen series, which the info screen shows. */
    val currentSeries = MutableLiveData<Series>()
    val seriesDetail = MutableLiveData<SeriesDetail>()

    /** The season and episode the profile reached in the chosen series. */
    @JvmField
    val seriesHistory = MutableLiveData<SeriesHistory>()
    private var history = MutableLiveData<SeriesHistory?>()

    /** True once the chosen series has been added to the favourites. */
    @JvmField
    val isFavourite = MutableLiveData<Boolean>()
    val seriesUpdates: LiveData<Boolean> get() = isFavourite

    val playerType = MutableLiveData<PlayerType>()

    private val profile get() = sharedPreferences(app).getString("portalUrl", "").toObject<Profile>()

    /** Appends a loaded page to the grid's series. */
    fun setSeriesList(list: List<Series>) {
        loadedSeries.addAll(list)
        seriesList.value = loadedSeries
    }

    fun loadFavouriteSeries(profile: Profile) {
        viewModelScope.launch { setSeriesList(favourites.getFavouriteSeries(profile)) }
    }

    fun loadRecentSeries(profile: Profile) {
        viewModelScope.launch { setSeriesList(histories.seriesHistoryDao.getRecentSeries(profile.id.toString()).map { json.decodeFromString(Series.serializer(), it) }) }
    }

    fun addToFavourites(series: Series) {
        viewModelScope.launch { favourites.setFavourite(profile, series, true) }
    }

    /** Loads the seasons of [series]; emits them once loaded. */
    fun loadSeriesDetail(profile: Profile, series: Series): LiveData<SeriesDetail> = liveData {
        val detail = stalker.getSeriesDetail(profile.url.toString(), series.id)
        seriesDetail.value = detail
        emit(detail)
    }

    /** The stored history of [series] (null when there is none); again after [saveHistory]. */
    fun getHistory(profileId: String, series: Series): LiveData<SeriesHistory?> {
        history = MutableLiveData()
        val current = history
        viewModelScope.launch { current.value = histories.seriesHistoryDao.getHistory(profileId, series.id) }
        return current
    }

    fun saveHistory(history: SeriesHistory) {
        val current = this.history
        seriesHistory.value = history
        viewModelScope.launch {
            histories.seriesHistoryDao.saveHistory(history, currentSeries.value?.let { json.encodeToString(Series.serializer(), it) })
            current.value = history
        }
    }

    /** The playable address of an episode's [cmd]. */
    suspend fun getStreamLink(cmd: String): String =
        stalker.getStreamLink(profile.url.toString(), cmd, type = CategoryType.SERIES)
}

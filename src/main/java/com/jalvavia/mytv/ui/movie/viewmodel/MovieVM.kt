package com.jalvavia.mytv.ui.movie.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.player.PlayerType
import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.repository.FavouriteRepository
import com.jalvavia.tvmanager.repository.WatchHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The movie screens' state, shared at activity scope: the loaded movies of the chosen category
 * ([movieList], published through [movies]), the movie shown or played ([currentMovie]), its watch
 * history and favourite state, and the chosen player.
 */
class MovieVM(
    private val app: Application,
    private val stalker: StalkerRepository,
    val watchHistoryRepository: WatchHistoryRepository,
    val favouriteRepository: FavouriteRepository,
) : ViewModel() {
    /** The pages loaded so far; each page is appended and [movies] is given the same list. */
    var movieList = ArrayList<Movie>()
    val movies = MutableLiveData<List<Movie>>()
    val currentMovie = MutableLiveData<Movie>()
    /** True once the featured list has loaded. */
    val loginState = MutableLiveData<Boolean>()
    val favoriteState = MutableLiveData<Boolean>()
    /** The player chosen in the player choice, as stored under "player_type". */
    val playerType = MutableLiveData<PlayerType>(
        sharedPreferences(app).getString("player_type", null)?.let { json.decodeFromString(PlayerType.serializer(), it) }
    )
    /** The history of the movie shown in its info screen, where a resumed play starts. */
    var selectedHistory: MovieWatchHistory? = null
        private set

    private fun publish(list: List<Movie>) {
        movieList.addAll(list)
        movies.value = movieList
    }

    private fun load(what: String, block: suspend () -> List<Movie>) = viewModelScope.launch {
        try {
            publish(block())
        } catch (e: Exception) {
            Timber.e(e, "loading %s failed", what)
        }
    }

    /** Appends page [page] (from 1) of [category]'s movies. */
    fun getMovies(profile: Profile, url: String, category: Category, page: Int) =
        load("movies") { stalker.getMovies(url, category.id, page).data }

    fun getFavs(profile: Profile) = load("favourites") { favouriteRepository.getFavouriteMovies(profile) }

    /** The portal's first page over all categories. */
    fun getFeatures(profile: Profile) = load("featured") {
        stalker.getMovies(profile.url.toString(), "*", 1).data.also { loginState.value = true }
    }

    fun getSearchStalkerMovies(profile: Profile, profileId: String, query: String): Flow<List<Movie>> =
        flow { emit(stalker.searchMovies(profile.url.toString(), query).data) }
            .catch { Timber.e(it, "search failed"); emit(emptyList()) }

    /** The playable address of [movie]. */
    suspend fun getStreamLink(profile: Profile, movie: Movie): String =
        stalker.getStreamLink(profile.url.toString(), movie.cmd.toString(), type = CategoryType.MOVIE)

    fun setWatchHistory(history: MovieWatchHistory) {
        selectedHistory = history
    }

    fun saveWatchHistory(history: MovieWatchHistory) = viewModelScope.launch {
        watchHistoryRepository.watchHistoryDao.saveWatchHistory(history)
    }

    fun addFavorite(movie: Movie) = setFavourite(movie, true)

    fun deleteFavorite(movie: Movie) = setFavourite(movie, false)

    private fun setFavourite(movie: Movie, favourite: Boolean) = viewModelScope.launch {
        try {
            favouriteRepository.setFavourite(sharedPreferences(app).getString("portalUrl", "").toObject<Profile>(), movie, favourite)
            favoriteState.value = favourite
        } catch (e: Exception) {
            Timber.e(e, "changing the favourite %s failed", movie.id)
        }
    }
}

/*
 * Lists the movies of the chosen category in a grid and pulls in further pages as the selection
 * nears the end of what is loaded. A category pick clears the view model's lists and the grid,
 * resets currentPage and pagedCount, and asks for favourites, featured or the first page. Item
 * selection then reuses clickedCategory and currentPage to ask for the following pages. A click
 * posts the movie to currentMovie and opens the info screen. The Profile for every request is
 * parsed afresh from the JSON stored under "portalUrl".
 */
package com.jalvavia.mytv.ui.movie

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import com.pro.general.R
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.mytv.ui.login.LoginDispatchObserver
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigationUtils
import com.jalvavia.tvmanager.data.Category
import timber.log.Timber

@AndroidEntryPoint
class MovieFragment : BaseMovieFragment() {
    companion object {
        /**
         * Pages are counted from INITIAL_PAGE_INDEX + 1, so the first request for a category asks
         * for page 1.
         */
        private const val INITIAL_PAGE_INDEX = 0
    }
    /**
     * Used only by itemClickListener.
     */
    val movieInfoActionId = R.id.action_movieFragment_to_movieInfoFragment
    override val seriesActionId = R.id.action_movieFragment_to_seriesFragment
    override val tvActionId = R.id.action_movieFragment_to_tvFragment
    override val movieSearchActionId = R.id.action_movieFragment_to_movieSearchFragment
    /**
     * Number of the most recently requested page; it is reset to 1 on each category pick and grows
     * by one per extra page.
     */
    private var currentPage = INITIAL_PAGE_INDEX+1
    /** How many movies were shown when the next page was last asked for; one ask per count. */
    private var pagedCount = 0
    /**
     * Read again on every access, so it always follows the profile currently stored in
     * preferences.
     */
    private val url: String get() = sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>().url.toString()

    /**
     * Both movieList and the live movies value are emptied and the adapter dropped before the
     * request, so rows of the old category never show under the new one.
     */
    @SuppressLint("ResourceType")
    override val categorySelectedListener: (Int) -> Unit = { position ->
        clickedCategory = categoryAdapter.getItem(position) as Category
        binding.setNameSelected(clickedCategory)
        val emptyMovieList = ArrayList<Movie>()
        movieVM.movieList = emptyMovieList
        movieVM.movies.value = emptyMovieList
        binding.movieGrid.adapter = null
        currentPage = INITIAL_PAGE_INDEX+1
        pagedCount = 0

        // "-4" and "-5" are the favourites and featured categories
        when (clickedCategory.id.toString()) {
            "-4" -> {
                movieVM.getFavs(sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>())
            }
            "-5" -> {
                movieVM.getFeatures(sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>())
            }
            else -> {
                // Asks for page 1 (currentPage was just reset), with the same stored profile and
                // its url.
                movieVM.getMovies(
                    sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>(),
                    url,
                    clickedCategory,
                    currentPage
                )
            }
        }

    }
    /**
     * The movie goes both to currentMovie, which MovieInfoFragment observes, and into the
     * navigation bundle under "movie".
     */
    override val itemClickListener: (ViewGroup, View, Int, Long) -> Unit = { _, _, position, _ ->
        val movie = movieAdapter.getItem(position) as Movie
        movieVM.currentMovie.postValue(movie)
        NavigationUtils.navigate(
            this, movieInfoActionId, bundleOf("movie" to movie)
        )
    }
    override val itemSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            // With 40 items loaded, selecting position 30 or later requests another page once,
            // advancing currentPage by one; the next request waits until that page has come in.
            override fun onItemSelected(
                p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
            ) {
                // Check for the threshold
                if (p2 > movieAdapter.count - 11 && movieAdapter.count > pagedCount) {
                    // Load the next page
                    pagedCount = movieAdapter.count
                    currentPage += 1
                    // Reuses the category picked last, so more pages come from that category.
                    movieVM.getMovies(sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>(), url, clickedCategory, currentPage)

                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Logs only when a Timber tree is planted, so nothing is formatted otherwise.
                if (Timber.treeCount > 0) {
                    Timber.d("onNothingSelected")
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.search.setOnClickListener { _ ->
            search()
        }
        // The login state is watched only while the view exists, since the observer is tied to
        // viewLifecycleOwner.
        movieVM.loginState.observe(viewLifecycleOwner, LoginDispatchObserver(2, this))
    }

    /**
     * Opens the movie search screen.
     */
    fun search() = NavigationUtils.navigate(this, movieSearchActionId)
}

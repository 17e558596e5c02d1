/*
 * Runs a live movie search as the user types. Each text change cancels the search job still
 * running. With three or more characters, it starts a new job that decodes the saved profile from
 * preferences, asks the view model for matches and redraws the grid on every list the flow emits.
 * Shorter text clears the grid. showMovies replaces the adapter on every call and re-attaches the
 * item click listener.
 */
package com.jalvavia.mytv.ui.movie.search

import androidx.fragment.app.activityViewModels
import com.pro.general.R
import com.jalvavia.customview.smartlistview.SmartItemClickListener
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import app.ui.adapter.ContentViewHolder
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMovieSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import watcher.LifecycleTextWatcher

@AndroidEntryPoint
class MovieSearchFragment : Hilt_MovieSearchFragment<FragmentMovieSearchBinding>(R.layout.fragment_movie_search) {

    private val movieViewModel: MovieVM by activityViewModels()
    lateinit var movieAdapter: ContentViewHolder
    /**
     * Null until the first search; kept so the next keystroke can cancel it.
     */
    private var search: Job? = null

    override fun onViewCreatedExtra() {
        // Shows an empty grid until a query is long enough.
        showMovies(arrayListOf())
        binding!!.searchInput.addTextChangedListener(LifecycleTextWatcher(
            lifecycle, {
                // Each text change ends the search still running for the earlier text
                search?.cancel()
                // Search only once at least three characters are typed
                if ((it?.length ?: 0) >= 3) {
                    // The "portalUrl" preference is decoded as a Profile. The call receives that
                    // profile, its id as text and the typed query.
                    search = fragmentScope.launch {
                        // Collecting keeps redrawing until the job is cancelled by the next
                        // keystroke or the fragment scope ends.
                        movieViewModel.getSearchStalkerMovies(
                            json.decodeFromString<Profile>(
                                sharedPreferences(requireContext()).getString("portalUrl", "")!!
                            ),
                            json.decodeFromString<Profile>(
                                sharedPreferences(requireContext()).getString("portalUrl", "")!!
                            ).id.toString(),
                            it.toString()
                        ).collect { movies ->
                            showMovies(movies)
                        }
                    }
                } else {
                    // Null text counts as length 0, so typing "ab" (length 2) clears any earlier
                    // results.
                    showMovies(arrayListOf())
                }
            }
        ))
    }

    /**
     * Builds a fresh adapter on each call rather than updating the existing one.
     */
    fun showMovies(movies: List<Movie>) {
        movieAdapter =
            ContentViewHolder(requireContext(), R.layout.item_movie, movies, 0)
        with(binding!!.movieGrid) {
            setAdapter(movieAdapter)
            movieAdapter.notifyDataSetChanged()
        }
        // Re-attached on every redraw so it applies to the new adapter's items.
        binding!!.movieGrid.setOnItemClickListener(SmartItemClickListener(1, this))
    }
}

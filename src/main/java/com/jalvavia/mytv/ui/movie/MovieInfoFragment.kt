/*
 * Shows the movie posted to the activity-scoped view model's currentMovie. For each one it reads
 * stored watch history to choose between Play and Play (Resume) and hands a history to the view
 * model. It also keeps the favourite button's text and action in step with a live favourite flow.
 * Play, restart and the media play keys open the player, and restart first swaps in a history with
 * no position. playingMovie is set by the observer before restart can be visible, since restart
 * shows only after a lookup finds a stored position.
 */
package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import com.pro.general.R
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMovieInfoBinding
import androidx.core.view.isVisible
import navigation.NavigationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MovieInfoFragment :
    BaseMovieInfoFragment(
        R.layout.fragment_movie_info
    ) {
    /**
     * Set for each observed movie and read by the restart button.
     */
    override lateinit var playingMovie: Movie
    /**
     * Scoped to the activity, so fragments of the same activity that use activityViewModels share
     * this instance.
     */
    override val movieViewModel: MovieVM by activityViewModels()
    /**
     * Holds the collector for the shown movie's favourite flow, so it can be cancelled before
     * watching the next movie. Otherwise an old collector would keep rewriting the button.
     */
    private var favouriteWatch: Job? = null

    override fun onViewCreatedExtra() {
        // Runs again for every movie posted; each run rebinds the view and starts a history lookup
        // and a favourite watch in place of the previous movie's.
        movieViewModel.currentMovie.observe(viewLifecycleOwner) { movie ->
            binding.setMovie(movie)
            playingMovie = movie
            fragmentScope.launch {
                // Looks up by stored profile id and movie id, both as strings; the null case is
                // handled below.
                val currentWatchHistory = movieViewModel.watchHistoryRepository.watchHistoryDao.getWatchHistory(
                    sharedPreferences(requireContext())
                        .getString("portalUrl", "")
                        .toObject<Profile>().id.toString(), movie.id.toString()
                )
                if (Timber.treeCount > 0) {
                    Timber.wtf(currentWatchHistory.toString())
                }
                // With no stored row, a new history with no position is used, with plain Play and
                // no restart.
                val watchHistory = if (currentWatchHistory == null) {
                    binding.play.text = "Play"
                    binding.restart.isVisible = false
                    buildWatchHistory(movie)
                } else {
                    // For example, a stored position of 5000 or null gives plain Play, while 15000
                    // gives Play (Resume) with restart shown.
                    val position = currentWatchHistory.position
                    // Offer resuming only past the first ten seconds
                    if (position != null && position > 10000L) {
                        if (Timber.treeCount > 0) {
                            Timber.wtf("position ")
                        }

                        binding.play.text = "Play (Resume) "
                        binding.restart.isVisible = true
                    } else {
                        binding.play.text = "Play"
                        binding.restart.isVisible = false
                    }
                    currentWatchHistory
                }
                // Either the stored row or a fresh one reaches the view model, so a history is
                // always set for the shown movie.
                movieViewModel.setWatchHistory(watchHistory)
            }
            favouriteWatch?.cancel()
            favouriteWatch = fragmentScope.launch {
                val fav = movieViewModel.favouriteRepository.favouriteDao
                    .isFavourite(
                        sharedPreferences(requireContext()).getString(
                            "portalUrl",
                            ""
                        ).toObject<Profile>().id.toString(), movie.id.toString()
                    )
                // Each emitted value rewires the button; only true counts as favourite, so false
                // or null both offer adding.
                fav.collect {
                    if (it == true) {
                        binding.favourite.text = "Delete Fav"
                        binding.favourite.setOnClickListener { _ ->
                            deleteFav()
                        }
                    } else {
                        binding.favourite.setText(R.string.add_fav)
                        binding.favourite.setOnClickListener { _ ->
                            addToFav()
                        }
                    }
                }

            }
        }

        binding.play.setOnClickListener { _ ->
            NavigationUtils.navigate(
                this, R.id.action_movieInfoFragment_to_moviePlayerFragment
            )
        }

        // Replaces the view model's history with a position-less one for playingMovie, then opens
        // the player.
        binding.restart.setOnClickListener {
            movieViewModel.setWatchHistory(buildWatchHistory(playingMovie))
            NavigationUtils.navigate(
                this, R.id.action_movieInfoFragment_to_moviePlayerFragment
            )
        }
    }

    /**
     * Built fresh from the stored profile's id and not stored here; a null position is what hides
     * resuming.
     */
    private fun buildWatchHistory(movie: Movie): MovieWatchHistory = MovieWatchHistory(
        movieId = movie.id,
        userId = sharedPreferences(requireContext())
            .getString("portalUrl", "")
            .toObject<Profile>().id.toString(),
        position =  null
    )

    /**
     * The base handling always runs first; only the play and play-pause keys add navigation to the
     * player.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        super.onKeyDown(keyCode, event)
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                NavigationUtils.navigate(
                    this, R.id.action_movieInfoFragment_to_moviePlayerFragment
                )
            }
        }
    }
}

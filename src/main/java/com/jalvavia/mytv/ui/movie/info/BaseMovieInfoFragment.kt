package com.jalvavia.mytv.ui.movie.info

import androidx.annotation.LayoutRes
import app.ui.exit.FragmentActionClickListener
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.movie.Movie
import com.pro.general.R
import databinding.FragmentMovieInfoBinding

/** A movie's info screen: the movie shown ([playingMovie]), its favourite actions and where Play leads. */
abstract class BaseMovieInfoFragment(@LayoutRes layoutRes: Int) : BaseDialogFragment<FragmentMovieInfoBinding>(layoutRes) {
    abstract val movieViewModel: MovieVM
    abstract val playingMovie: Movie

    fun playerDestinationId(): Int = R.id.action_movieInfoFragment_to_moviePlayerFragment

    /** Adds the movie to the favourites, tells so and relabels the button (the shared click action 3). */
    fun addToFav() = FragmentActionClickListener(3, this).onClick(binding.favourite)

    fun deleteFav() {
        movieViewModel.deleteFavorite(playingMovie)
        binding.favourite.setText(R.string.add_fav)
    }
}

package com.jalvavia.mytv.ui.movie.info

import androidx.annotation.LayoutRes
import com.google.android.material.snackbar.Snackbar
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

    fun addToFav() {
        movieViewModel.addFavorite(playingMovie)
        Snackbar.make(requireView(), playingMovie.title + " added to Favourite category...", Snackbar.LENGTH_LONG).show()
        binding.favourite.setText(R.string.delete_fav)
    }

    fun deleteFav() {
        movieViewModel.deleteFavorite(playingMovie)
        binding.favourite.setText(R.string.add_fav)
    }
}

package com.jalvavia.mytv.ui.movie.player

import androidx.navigation.fragment.findNavController
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.launch
import smartplayer.SmartExoPlayer

/**
 * The movie player screen: plays the current movie's stream link with the chosen player, from the
 * stored position when it is past the first ten seconds.
 */
class MoviePlayerFragment : BaseMoviePlayerFragment() {

    override fun onViewCreatedExtra() {
        playedMovie = movieViewModel.currentMovie.value!!
        smartExoPlayer = SmartExoPlayer(requireContext(), movieViewModel.playerType.value)
        super.onViewCreatedExtra()
    }

    override fun setupLayout() {
        fragmentScope.launch {
            val profile = sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>()
            val link = movieViewModel.getStreamLink(profile, playedMovie)
            smartExoPlayer.play(link, movieViewModel.selectedHistory?.position?.takeIf { it > 10000L })
        }
    }

    /** Leaves the player: it is a screen of the navigation graph, not a shown dialog. */
    override fun dismiss() {
        if (showsDialog) super.dismiss() else findNavController().popBackStack()
    }
}

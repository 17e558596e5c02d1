/*
 * Lets the user pick a video player from a grid built from every PlayerType value. A tap saves the
 * choice to shared preferences under "player_type" and pushes it into both the movie and series
 * view models. It then closes the dialog. The adapter is created in onViewCreatedExtra, and the
 * click handler reads it, so the grid must be set up before any tap arrives.
 */
package com.jalvavia.mytv.ui.movie.player

import adapter.ProfileGridAdapter
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.pro.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.player.PlayerType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMoviePlayerChoiceBinding
import kotlinx.serialization.encodeToString

@AndroidEntryPoint
class MoviePlayerChoiceFragment : Hilt_MoviePlayerChoiceFragment<FragmentMoviePlayerChoiceBinding>() {

    /**
     * Assigned in onViewCreatedExtra; reading it in the click lambda before then would throw.
     */
    lateinit var playerChoiceAdapter: ProfileGridAdapter<PlayerType>
    /**
     * Scoped to the activity, so other screens sharing that activity see the same playerType
     * value.
     */
    private val movieViewModel: MovieVM by activityViewModels()
    private val seriesViewModel: SeriesVM by activityViewModels()

    override fun onViewCreatedExtra() {
        playerChoiceAdapter = ProfileGridAdapter(
            requireContext(),
            R.layout.item_player_choice,
            R.drawable.selector_vod,
            PlayerType.values().asList()
        )
        // Assumes the view binding exists, which holds once the view has been created.
        with(binding!!.playerList) {
            adapter = playerChoiceAdapter
            setup(playerChoiceAdapter, itemClickListener = playerChoiceItemClick)
        }
    }

    // Stores the chosen player, propagates it to both view models and closes the dialog
    private val playerChoiceItemClick: (position: Int) -> Unit = { position ->
        val playerType = playerChoiceAdapter.getItem(position)
        sharedPreferences(requireContext()).edit {
            // Saved as serialized text, so anything reading "player_type" must decode it with
            // json.
            putString("player_type", json.encodeToString(playerType))
        }
        movieViewModel.playerType.value = playerType
        seriesViewModel.playerType.value = playerType
        dialog?.onBackPressed()
    }
}

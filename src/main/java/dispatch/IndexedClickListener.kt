package dispatch

import android.view.View
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.movie.player.MoviePlayerChoiceFragment

/** A click handler; [kind] selects what the click on [target] does. 8: the player's action button opens the player choice. */
class IndexedClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            8 -> MoviePlayerChoiceFragment().show((target as BaseMoviePlayerFragment).childFragmentManager, "playerChoice")
        }
    }
}

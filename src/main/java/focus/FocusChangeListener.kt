package focus

import android.view.View
import app.ui.adapter.MovieAdapter
import com.jalvavia.mytv.ui.movie.BaseMovieFragment

/**
 * A focus handler; [kind] selects what a focus change on [target] does. 0: the movie screen's header
 * has the focus (a Back then returns to the category list); 1: the movie grid has the focus (the
 * same), or a suggested movie is focused (it is shown larger).
 */
class FocusChangeListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when {
            kind == 0 -> (target as BaseMovieFragment).isCategoryPanelOpen = hasFocus
            target is BaseMovieFragment -> target.isMoviePanelOpen = hasFocus
            target is MovieAdapter.MovieViewHolder -> (if (hasFocus) 1.1f else 1f).let { view.scaleX = it; view.scaleY = it }
        }
    }
}

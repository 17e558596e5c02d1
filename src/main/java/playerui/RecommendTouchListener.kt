package playerui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Moves the focus to the recommendation that a touch lands on, then lets the list handle the touch. */
class RecommendTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) rv.findChildViewUnder(e.x, e.y)?.requestFocus()
        return false
    }
}

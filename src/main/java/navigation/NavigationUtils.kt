package navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import timber.log.Timber

/** Navigation of the app's screens through the navigation graph. */
object NavigationUtils {
    /**
     * Follows the action or goes to the destination [id]; an id that leads nowhere from the current
     * screen (0, or an action of a screen already left) leaves the screen as it is.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(fragment: Fragment, id: Int, args: Bundle? = null) {
        val controller = fragment.findNavController()
        if (id == 0 || controller.currentDestination?.getAction(id) == null && controller.graph.findNode(id) == null) {
            Timber.d("No destination to navigate to from %s", fragment)
            return
        }
        controller.navigate(id, args)
    }

    /** Gives [view] the focus, so the dialog opens with it highlighted. */
    @JvmStatic
    fun applyFocusHighlight(view: View) {
        view.requestFocus()
    }
}

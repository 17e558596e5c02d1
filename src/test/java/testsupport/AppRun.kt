package testsupport

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvavia.mytv.MainActivity
import com.jalvavia.stalker.api.ApiClients
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app from MainActivity against the portal stand-in ([before] runs first, e.g. to store
 * preferences): press keys, click, wait for the work.
 */
class AppRun(before: () -> Unit = {}) {
    init {
        Portal.start()
        before()
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val screen: Fragment? get() = activity.currentScreen

    init {
        idle()
    }

    /** Presses each key (down and up), letting the app settle after each. */
    fun press(vararg keyCodes: Int) = keyCodes.forEach {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        idle()
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** The texts of the shown screen's visible text views. */
    fun texts(root: View? = screen?.view): List<String> = when {
        root == null || !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the main looper and waits for background work (portal calls, database) until [until]
     * holds (failing after [timeoutMs]), or without [until] until nothing has moved for a while.
     */
    fun idle(timeoutMs: Long = 10_000, until: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until?.invoke() == true) return
            val calm = ApiClients.http.dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
            quiet = if (calm) quiet + 1 else 0
            if (until == null && quiet >= 15) return
            Thread.sleep(10)
        }
        if (until != null) throw AssertionError("Timed out waiting; screen is $screen")
    }
}

package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the portal stand-in and MainActivity under Robolectric, prints
 * the visible screen and saves target/screen-N.png, then presses each key of -Dkeys=A,B,..., two
 * seconds apart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
class StartAppTest {
    @Test
    fun start() {
        val run = AppRun()
        val keys = System.getProperty("keys", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        var shown = show(0)
        keys.forEachIndexed { i, key ->
            println("== key $key")
            // As on a TV, the key goes to the window on top (a shown dialog, else the activity), and
            // the first focusable view there holds the focus when none does.
            val top = roots().last()
            if (top.findFocus() == null) ArrayList<View>().also {
                top.addFocusables(it, View.FOCUS_FORWARD, View.FOCUSABLES_ALL)
            }.firstOrNull { it.isShown }?.requestFocusFromTouch()
            val code = KeyEvent.keyCodeFromString(if (key.startsWith("KEYCODE_")) key else "KEYCODE_$key")
            val handled = top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            // An arrow that no view takes moves the focus, as the window does on a TV.
            val direction = mapOf(KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT,
                KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN)[code]
            if (!handled && direction != null) top.findFocus()?.focusSearch(direction)?.requestFocus(direction)
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            // Time passes between keys, so delayed work (a typed channel number) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            run.idle()
            shown = show(i + 1)
        }
        assertTrue("the screen shows nothing", shown > 0)
    }

    private fun roots() = WindowManagerGlobal.getInstance().viewRootNames.map { WindowManagerGlobal.getInstance().getRootView(it) }

    /** Prints the visible views of every window, saves a screenshot; returns how many were printed. */
    private fun show(n: Int): Int {
        val roots = roots()
        println("== screen $n")
        var count = 0
        fun walk(v: View, depth: Int) {
            if (!v.isShown) return
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id != null || text != null) {
                count++
                println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") + (if (v.isFocused) " [focused]" else ""))
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        roots.forEach { walk(it, 0) }
        val base = roots.first()
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            canvas.save()
            canvas.translate(((base.width - root.width) / 2).toFloat(), ((base.height - root.height) / 2).toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File("target/screen-$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return count
    }
}

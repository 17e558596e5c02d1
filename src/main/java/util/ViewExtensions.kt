package util

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import navigation.NavigationUtils

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** A digit key of the remote or of the number pad. */
fun isDigitKey(keyCode: Int) = keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ||
    keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9

/** The digit of a digit key. */
fun digitOf(keyCode: Int) =
    if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0) keyCode - KeyEvent.KEYCODE_NUMPAD_0 else keyCode - KeyEvent.KEYCODE_0

fun Fragment.navigateTo(id: Int, args: Bundle? = null) = NavigationUtils.navigate(this, id, args)

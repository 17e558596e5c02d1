package event

import android.view.KeyEvent

/** A remote key press: its code and, when there is one, the key event. */
data class KeyPressEvent(val keyCode: Int, val event: KeyEvent?)

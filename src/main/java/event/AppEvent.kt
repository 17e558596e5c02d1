package event

/** An event a screen reacts to; key presses arrive as events with their key code. */
data class AppEvent(val code: Int)

package focus

import android.view.View
import com.jalvavia.mytv.ui.exit.BaseExitDialog

/** Enlarges the focused button of the exit dialog ([kind] 1) and restores it when focus leaves. */
class ExitDialogFocusListener(private val kind: Int, private val dialog: BaseExitDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.1f else 1f
        view.scaleX = scale
        view.scaleY = scale
    }
}

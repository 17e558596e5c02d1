package infobar

import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction

/** Receives the actions of the TV info bar's buttons. */
interface InfoBarListener {
    fun onAction(action: ModernInfobarAction)
}

/*
 * Forwards every click, whatever the view, to the login fragment's settings handler.
 */
package settings

import android.view.View
import com.jalvavia.mytv.ui.login.BaseLoginFragment

/** The login screen's settings button (kind 4). */
class SettingsClickListener(private val kind: Int, private val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.onSettingsClicked()
}

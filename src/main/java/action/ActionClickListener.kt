package action

import android.view.View
import com.jalvavia.mytv.ui.login.BaseLoginFragment

/** The login screen's action button (kind 1): the device changed, the screen reacts. */
class ActionClickListener(private val kind: Int, private val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.onDeviceChange()
}

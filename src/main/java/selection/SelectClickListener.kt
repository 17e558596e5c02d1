package selection

import android.view.View
import com.jalvavia.mytv.ui.login.BaseLoginFragment

/** The login screen's profile button (kind 1): a profile was picked. */
class SelectClickListener(private val kind: Int, private val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.onProfileSelected()
}

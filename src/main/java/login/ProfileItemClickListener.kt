package login

import android.view.View
import android.widget.AdapterView
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.ProfileSelectListener
import com.jalvavia.tvmanager.data.Profile

/** A click on the login grid's profile selects it, as a click in the horizontal list does. */
class ProfileItemClickListener(private val fragment: BaseLoginFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) =
        ProfileSelectListener(fragment).invoke(parent.getItemAtPosition(position) as Profile, view)
}

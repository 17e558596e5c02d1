package viewclick

import android.view.View
import androidx.fragment.app.Fragment
import com.pro.general.R
import navigation.NavigationUtils

/** A click on a screen's button; [kind] 9: the series screen's header button opens the series search. */
class ViewClickHandler(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            9 -> NavigationUtils.navigate(fragment, R.id.action_seriesFragment_to_seriesSearchFragment)
        }
    }
}

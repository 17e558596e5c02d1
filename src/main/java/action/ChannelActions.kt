/*
 * Builds a message naming the channel and what was done to it, then shows it as a long Snackbar
 * over the activity's content view.
 */
package action

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.tvmanager.data.Channel

/** Tells the user what was done to a channel, on the activity's screen. */
object ChannelActions {
    @JvmStatic
    fun performAction(fragment: Fragment, type: ChannelActionType, channel: Channel) {
        val text = when (type) {
            ChannelActionType.LOCK_CHANNEL -> "${channel.name} locked"
            ChannelActionType.UNLOCK_CHANNEL -> "${channel.name} unlocked"
            ChannelActionType.FAV_CHANNEL -> "${channel.name} added to Favourite category..."
        }
        // requireActivity throws when the fragment is not attached, so call this only while it is.
        Snackbar.make(fragment.requireActivity().findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
    }
}

/*
 * Shows each profile's name in an item_horizontal_profile row; rows count as the same profile by
 * id, and a click goes through a ProfileClickListener built from this adapter, the profile and
 * kind 1.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvavia.mytv.ui.login.ProfileClickListener
import com.jalvavia.tvmanager.data.Profile
import com.pro.general.R

/** The login screen's row of saved profiles; a click goes to [onProfileClickListener]. */
class HorizontalProfileAdapter : BaseProfileAdapter<Profile>() {
    @JvmField
    var onProfileClickListener: ((Profile, View) -> Unit)? = null

    override fun onCreateHolder(parent: RecyclerView): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_profile, parent, false)
    ) {}

    override fun areItemsTheSame(oldItem: Profile, newItem: Profile) = oldItem.id == newItem.id

    override fun onBindHolder(holder: RecyclerView.ViewHolder, item: Profile) {
        holder.itemView.findViewById<TextView>(R.id.name).text = item.name
        // Set anew at each bind, so a recycled row clicks for the profile it now shows.
        holder.itemView.setOnClickListener(ProfileClickListener(this, item, 1))
    }
}

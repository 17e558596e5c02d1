package tracks

import adapter.CategoryListAdapter
import android.content.Context
import com.google.android.exoplayer2.Tracks
import com.pro.general.R
import databinding.ItemCategoryBinding

/** The rows of a track dialog: each track group by its language, or its label, or its number. */
class TrackAdapter(context: Context, tracks: ArrayList<Tracks.Group>) :
    CategoryListAdapter<Tracks.Group>(context, R.layout.item_category, R.drawable.category_selected, false, tracks) {

    override fun bindItem(position: Int) {
        val format = getItem(position).getTrackFormat(0)
        (binding as ItemCategoryBinding).title.text = format.language ?: format.label ?: "${position + 1}"
    }
}

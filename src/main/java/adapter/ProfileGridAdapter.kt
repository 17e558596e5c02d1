/*
 * A BaseAdapter over a fixed list: it reuses convertView when given, sets the selector background
 * and writes a name into the row's name view, a Profile's name or else the item's toString.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.jalvavia.tvmanager.data.Profile
import com.pro.general.R

/** A grid of [items] (profiles, player types...), each shown by its name in [layout] on [selector]. */
class ProfileGridAdapter<T>(
    private val context: Context,
    @LayoutRes private val layout: Int,
    @DrawableRes private val selector: Int,
    private val items: List<T>,
) : BaseAdapter() {
    /**
     * Uses the item_profile layout and the selector_vod background by default.
     */
    constructor(context: Context, items: List<T>) : this(context, R.layout.item_profile, R.drawable.selector_vod, items)

    override fun getCount() = items.size
    override fun getItem(position: Int): T = items[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)).apply {
            setBackgroundResource(selector)
            val item = getItem(position)
            // The safe call skips rows whose layout has no name view; a null item shows as "null".
            findViewById<TextView>(R.id.name)?.text = if (item is Profile) item.name else item.toString()
        }
}

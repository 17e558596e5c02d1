package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of [T]: subclasses make the holders and bind an item;
 * [setItems] swaps the list, animating the items that [areItemsTheSame] matches.
 */
abstract class BaseProfileAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = emptyList()
        private set

    abstract fun onCreateHolder(parent: RecyclerView): RecyclerView.ViewHolder

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun onBindHolder(holder: RecyclerView.ViewHolder, item: T)

    fun setItems(newItems: List<T>) {
        val old = items
        items = newItems.toList()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = areItemsTheSame(old[oldPosition], items[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == items[newPosition]
        }).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateHolder(parent as RecyclerView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindHolder(holder, items[position])

    override fun getItemCount() = items.size
}

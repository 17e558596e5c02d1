/*
 * Holds the shown list in items and leaves holder creation, item identity and binding to
 * subclasses; setItems replaces the list and lets DiffUtil send only the changed rows to the
 * RecyclerView.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a list of [T]: subclasses make and bind the holders. */
abstract class BaseProfileAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = emptyList()
        private set

    abstract fun onCreateHolder(parent: RecyclerView): RecyclerView.ViewHolder
    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    abstract fun onBindHolder(holder: RecyclerView.ViewHolder, item: T)

    /** Shows [newItems], redrawing only what changed. */
    fun setItems(newItems: List<T>) {
        // Captured before the swap, since the diff callback reads both lists.
        val old = items
        // A copy, so later edits to the caller's list cannot differ from what the diff saw.
        items = newItems.toList()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(o: Int, n: Int) = areItemsTheSame(old[o], items[n])
            // Uses equals, so with data classes any changed field redraws the row.
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == items[n]
        }).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateHolder(parent as RecyclerView)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindHolder(holder, items[position])
    override fun getItemCount() = items.size
}

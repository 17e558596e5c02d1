package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base of the app's list and grid adapters: each row is [layoutRes] inflated into its data binding,
 * held in [binding] while [bindItem] fills it; [selectorRes] is the row background that shows
 * focus. [items] is the mutable list that a move in edit mode reorders: the given list itself when
 * it is mutable, so rows added to it show at the next notifyDataSetChanged.
 */
abstract class CategoryListAdapter<T>(
    private val ctx: Context,
    @LayoutRes private val layoutRes: Int,
    @DrawableRes private val selectorRes: Int,
    private val flag: Boolean,
    data: List<T>
) : BaseAdapter() {
    @JvmField
    var items: MutableList<T> = data as? MutableList<T> ?: data.toMutableList()

    /** The binding of the row being bound. */
    @JvmField
    protected var binding: ViewDataBinding? = null

    @JvmField
    var selectedPosition = -1

    /** The items, for the screens that edit categories. */
    val categories: List<T>? get() = items

    override fun getCount() = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx), layoutRes, parent, false)
        binding = rowBinding
        if (selectorRes != 0) rowBinding.root.setBackgroundResource(selectorRes)
        bindItem(position)
        rowBinding.executePendingBindings()
        return rowBinding.root
    }

    abstract fun bindItem(position: Int)
}

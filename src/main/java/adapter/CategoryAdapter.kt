/*
 * Binds each category to its row and paints the title of the row at selectedPosition dark yellow,
 * all others white.
 */
package adapter

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.jalvavia.tvmanager.data.Category
import com.pro.general.R
import databinding.ItemCategoryBinding

/** The category lists (TV, movies, series, favourite choice): one [R.layout.item_category] row per category. */
class CategoryAdapter(
    private val context: Context,
    @LayoutRes layout: Int,
    @DrawableRes selector: Int,
    categories: List<Category>,
    private val mode: Int
) : CategoryListAdapter<Category>(context, layout, selector, false, categories) {

    /**
     * Uses the item_category layout and the category_selected background by default.
     */
    constructor(context: Context, categories: List<Category>, mode: Int) :
        this(context, R.layout.item_category, R.drawable.category_selected, categories, mode)

    override fun bindItem(position: Int) {
        val row = binding as ItemCategoryBinding
        row.setItem(getItem(position))
        // Read on each bind, so a change of selectedPosition shows only once the rows are drawn
        // again.
        row.title.setTextColor(context.getColor(if (position == selectedPosition) R.color.dark_main_yellow else R.color.white))
    }
}

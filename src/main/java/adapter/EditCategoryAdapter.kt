package adapter

import android.content.Context
import com.jalvavia.tvmanager.data.Category
import com.pro.general.R
import databinding.ItemEditCategoryBinding

/** The rows of a hide list: each category with its shown or hidden state, toggled in memory. */
class EditCategoryAdapter(context: Context, categories: List<Category>) :
    CategoryListAdapter<Category>(context, R.layout.item_edit_category, R.drawable.category_selected, false, categories) {

    override fun bindItem(position: Int) {
        (binding as ItemEditCategoryBinding).setItem(items[position])
    }

    fun toggleHidden(position: Int) {
        items[position].isHidden = items[position].isHidden != true
        notifyDataSetChanged()
    }

    /** The categories with their edited state. */
    fun getUpdateCategory(): List<Category> = items
}

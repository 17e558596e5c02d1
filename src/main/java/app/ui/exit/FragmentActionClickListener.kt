package app.ui.exit

import android.view.View
import androidx.core.os.bundleOf
import com.pro.general.R
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import com.jalvavia.tvmanager.data.Category
import databinding.FragmentMovieCategoryHideListBinding
import databinding.FragmentTvCategoryHideListBinding
import navigation.NavigationUtils

// Shared click handler; [action] selects which screen [target] belongs to and what the click does.
class FragmentActionClickListener : View.OnClickListener {

    /**
     * Every action value expects a particular target type, and a mismatch only fails when the
     * click arrives, as a ClassCastException.
     */
    private val action: Int
    private val target: Any

    constructor(action: Int, target: Any) {
        this.action = action
        this.target = target
    }

    /**
     * Action values 0 to 10 each have their own branch. Any other value goes to the last branch,
     */
    override fun onClick(view: View) {
        when (action) {
            -1 -> TODO()
            2 -> {
                val fragment = target as BaseChoiceFragment
                // The profile is passed under the key "selectedProfile", so the destination has to
                // read that exact key.
                NavigationUtils.navigate(
                    fragment,
                    fragment.nextDestinationId(),
                    bundleOf(Pair("selectedProfile", fragment.selectedProfile))
                )
            }
            7 -> {
                // Each click builds a new SeriesCategoryHideListFragment instance.
                val fragment = target as SettingsFragment
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(
                    R.id.settings_frame_layout,
                    SeriesCategoryHideListFragment()
                )
                transaction.commitAllowingStateLoss()
            }
            8 -> {
                val fragment = target as MovieCategoryHideListFragment
                val binding = fragment.binding!! as FragmentMovieCategoryHideListBinding
                val adapter = binding.movieEditCategoryList.baseAdapter
                // A missing adapter or category list throws here, with the same message a failed
                // non-null cast would give.
                val categories = adapter?.categories
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                // This cast is unchecked, so a wrong element type fails only when an element is
                // used.
                val categoryList = categories as List<Category>
                // map is used only for its side effect and its result is discarded. Every category
                // in the list is marked hidden, and nothing is saved here.
                categoryList.map { it.isHidden = true }
                fragment.editCategoryAdapter.notifyDataSetChanged()
            }
            9 -> {
                val fragment = target as TvCategoryHideListFragment
                val binding = fragment.binding!! as FragmentTvCategoryHideListBinding
                val adapter = binding.categoryListView.baseAdapter
                val categories = adapter?.categories
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                val categoryList = categories as List<Category>
                // This matches action 8 for the TV list. The change stays in memory until a
                // separate save.
                categoryList.map { it.isHidden = true }
                fragment.editCategoryAdapter.notifyDataSetChanged()
            }
            10 -> {
                AddCategoryFragment.onAddCategoryClick(target as AddCategoryFragment)
            }
            else -> {
            }
        }
    }
}

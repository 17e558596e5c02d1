/*
 * Handles a second set of integer-coded clicks on the same kinds of screens: dismissing the exit
 * dialog, leaving login or choice screens, starting movie playback and opening the subtitle
 * dialog. For the movie and TV hide lists, it checks the ids returned by the category view model's
 * selectedCategoryIds before calling saveCategories. It reports the outcome in a long Snackbar.
 * Code 7 clears isHidden on every series category, the reverse of the other listener's hide-all
 * actions. Each branch casts target to the type its code needs, and any code outside 0 to 8 is
 * treated as the TV hide list.
 */
package app.ui.exit

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.pro.general.R
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieInfoFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.tvmanager.data.Category
import navigation.NavigationUtils

// Shared click handler; [action] selects which screen [target] belongs to and what the click does.
class SaveCategoryClickListener : View.OnClickListener {

    /**
     * Values 0 through 8 have their own branch. Anything else runs the TV hide-list save.
     */
    private val `action`: Int
    private val target: Any

    constructor(`action`: Int, target: Any) {
        this.`action` = `action`
        this.target = target
    }

    override fun onClick(v: View) {
        when (`action`) {
            0 -> {
                val fragment = target as PlayerExitDialog
                // Only this dialog is dismissed here. Its parent dialog is left open, unlike in
                // the other listener's code 0.
                fragment.dismiss()
                return
            }
            1 -> {
                val fragment = target as BaseLoginFragment
                // onDeviceChange runs before navigation, and the move to loginSettingFragment uses
                // a destination id, not an action id.
                fragment.onDeviceChange()
                NavigationUtils.navigate(fragment, R.id.loginSettingFragment)
                return
            }
            2 -> {
                BaseChoiceFragment.onChoiceClick(target as BaseChoiceFragment)
                return
            }
            3 -> {
                val fragment = target as MovieInfoFragment
                NavigationUtils.navigate(fragment, R.id.action_movieInfoFragment_to_moviePlayerFragment)
                return
            }
            4 -> {
                val fragment = target as BaseMovieInfoFragment
                // The destination comes from the fragment's playerDestinationId(), so it can
                // differ per fragment instance.
                NavigationUtils.navigate(fragment, fragment.playerDestinationId())
                return
            }
            5 -> {
                BaseMoviePlayerFragment.showSubtitleDialog(target as BaseMoviePlayerFragment)
                return
            }
            6 -> {
                val fragment = target as MovieCategoryHideListFragment
                val binding = fragment.binding
                val adapter = binding.movieEditCategoryList.baseAdapter
                // A null adapter or null categories throws NullPointerException before any
                // selection is checked.
                val categories = adapter?.categories
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                val categoryList = categories as List<Category>
                val result: String
                // The categories are saved only when at least one id is selected. Otherwise
                // nothing is stored and the warning appears instead.
                if (fragment.categoryVM.selectedCategoryIds(categoryList).isEmpty()) {
                    result = "You must select at least a category!"
                } else {
                    fragment.categoryVM.saveCategories(categoryList)
                    result = "Saved Successfully!"
                }
                Snackbar.make(fragment.requireView(), result, Snackbar.LENGTH_LONG).show()
            }
            7 -> {
                val fragment = target as SeriesCategoryHideListFragment
                val binding = fragment.binding
                val adapter = binding.seriesEditCategoryList.baseAdapter
                val categories = adapter?.categories
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                val categoryList = categories as List<Category>
                // This clears isHidden on every series category in place, and the list built by
                // map is unused. Unlike codes 6 and default, nothing is saved here.
                categoryList.map { it.isHidden = false }
                fragment.editCategoryAdapter.notifyDataSetChanged()
                return
            }
            8 -> {
                (target as SeriesCategoryHideListFragment.ExitSaveDialog).dialog.dismiss()
                return
            }
            else -> {
                // This is the catch-all branch. Every code other than 0 to 8 lands here, so target
                // must then be a TvCategoryHideListFragment.
                val fragment = target as TvCategoryHideListFragment
                val binding = fragment.binding
                val adapter = binding.categoryListView.baseAdapter
                val categories = adapter?.categories
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                val categoryList = categories as List<Category>
                val result: String
                // The ids come back as strings and are parsed as integers just below.
                val filtered = fragment.categoryVM.selectedCategoryIds(categoryList)
                // Custom categories use ids that are not positive numbers
                val hasRealCategory = if (filtered.isEmpty()) {
                    false
                } else {
                    val iterator = filtered.iterator()
                    var found = false
                    while (iterator.hasNext()) {
                        // An id that does not parse as an integer counts as 0, so it never counts
                        // as a real category. For example, ["-1", "abc"] yields -1 and 0, neither
                        // is positive, and hasRealCategory stays false.
                        val categoryId = iterator.next().toIntOrNull() ?: 0
                        // The loop stops at the first positive id. For ["-2", "15"], it reaches 15
                        // and sets found to true.
                        if (categoryId > 0) {
                            found = true
                            break
                        }
                    }
                    found
                }
                // The checks run in order and the first match wins. They test for an empty
                // selection, then only non-positive ids, then a first id of "-2" with no
                // selectedChannels, and otherwise save.
                if (filtered.isEmpty()) {
                    result = "You must select at least a category!"
                } else if (!hasRealCategory) {
                    result = "You can't select only custom categories!"
                } else if (filtered[0] == "-2" && fragment.selectedChannels.isEmpty()) {
                    result = "There is no channels in Favorite categories"
                } else {
                    // The whole categoryList is saved, not only the selected ids.
                    fragment.categoryVM.saveCategories(categoryList)
                    result = "Saved Successfully!"
                }
                Snackbar.make(fragment.requireView(), result, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}

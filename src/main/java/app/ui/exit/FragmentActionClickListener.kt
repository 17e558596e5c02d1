/*
 * Routes one shared View.OnClickListener to one of several screen actions, picked by an integer
 * code fixed at construction together with the object it acts on. Each branch casts the target to
 * the type its code expects and works only through that object's fragment, view model or binding.
 * The actions close a player exit dialog with its parent, navigate from login, choice and series
 * screens, add a movie to favourites, open the audio dialog, swap the settings pane for the series
 * hide list, mark every movie or TV category hidden, or add a category. Any other code sends a
 * favourite action to an info bar listener. No state exists beyond the two fields.
 */
package app.ui.exit

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.pro.general.R
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieInfoFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.series.SeriesInfoFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction
import com.jalvavia.tvmanager.data.Category
import infobar.InfoBarListener
import navigation.NavigationUtils

// Shared click handler; [action] selects which screen [target] belongs to and what the click does.
class FragmentActionClickListener : View.OnClickListener {

    /**
     * Codes 0 through 10 each have their own branch, and any other value falls through to the info
     * bar favourite action.
     */
    private val action: Int
    /**
     * This is held as Any. Each branch casts it, so a code paired with the wrong object type fails
     * with ClassCastException only when the view is clicked.
     */
    private val target: Any

    constructor(action: Int, target: Any) {
        this.action = action
        this.target = target
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = target as PlayerExitDialog
                // The enclosing dialog is closed along with the exit dialog, so one click removes
                // both from the screen.
                fragment.parentDialog.dismiss()
                fragment.dismiss()
            }
            1 -> {
                val fragment = target as MyTvUltraLoginFragment
                NavigationUtils.navigate(
                    fragment,
                    R.id.action_myTvUltraLoginFragment_to_loginSettingFragment
                )
            }
            2 -> {
                val fragment = target as BaseChoiceFragment
                // The fragment's nextDestinationId() picks the destination, and its
                // selectedProfile is passed along under the key "selectedProfile".
                NavigationUtils.navigate(
                    fragment,
                    fragment.nextDestinationId(),
                    bundleOf(Pair("selectedProfile", fragment.selectedProfile))
                )
            }
            3 -> {
                val fragment = target as MovieInfoFragment
                val viewModel = fragment.movieViewModel
                val movie = fragment.playingMovie
                viewModel.addFavorite(movie)
                // The Snackbar is anchored on the fragment's root view. requireView throws
                // IllegalStateException if that view does not exist at click time.
                Snackbar.make(
                    fragment.requireView(),
                    fragment.playingMovie.title + " added to Favourite category...",
                    Snackbar.LENGTH_LONG
                ).show()
                val binding = fragment.binding
                // The label and favoriteState are switched here, right after addFavorite. They are
                // not read back from the view model.
                binding.favourite.setText("Delete Fav")
                fragment.movieViewModel.favoriteState.value = true
            }
            4 -> {
                // Unlike code 3, this base-class variant only records the favourite. It shows no
                // Snackbar and changes no label.
                val fragment = target as BaseMovieInfoFragment
                val value = fragment.movieViewModel
                value.addFavorite(fragment.playingMovie)
            }
            5 -> {
                BaseMoviePlayerFragment.showAudioDialog(target as BaseMoviePlayerFragment)
            }
            6 -> {
                val fragment = target as SeriesInfoFragment
                NavigationUtils.navigate(
                    fragment,
                    R.id.action_seriesInfoFragment_to_seriesPlayerFragment,
                    bundleOf(Pair("poster", fragment.poster))
                )
            }
            7 -> {
                val fragment = target as SettingsFragment
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(
                    R.id.settings_frame_layout,
                    SeriesCategoryHideListFragment()
                )
                // commitAllowingStateLoss lets the replace run even after the activity has saved
                // its state, but the change can then be lost on restore.
                transaction.commitAllowingStateLoss()
            }
            8 -> {
                val fragment = target as MovieCategoryHideListFragment
                val binding = fragment.binding
                val adapter = binding.movieEditCategoryList.baseAdapter
                // A missing adapter or a null category list ends in a NullPointerException instead
                // of doing nothing.
                val categories = adapter?.categories
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                val categoryList = categories as List<Category>
                // This sets isHidden on every category object in place and discards the list that
                // map returns. The adapter is then told to redraw all rows.
                categoryList.map { it.isHidden = true }
                fragment.editCategoryAdapter.notifyDataSetChanged()
            }
            9 -> {
                val fragment = target as TvCategoryHideListFragment
                val binding = fragment.binding
                // This is the same hide-all step as code 8, but it reads the TV hide list's
                // categoryListView.
                val adapter = binding.categoryListView.baseAdapter
                val categories = adapter?.categories
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                val categoryList = categories as List<Category>
                categoryList.map { it.isHidden = true }
                fragment.editCategoryAdapter.notifyDataSetChanged()
            }
            10 -> {
                AddCategoryFragment.onAddCategoryClick(target as AddCategoryFragment)
            }
            else -> {
                (target as InfoBarListener).onAction(ModernInfobarAction.FAVORITE)
            }
        }
    }
}

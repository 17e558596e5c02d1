/*
 * Runs a movie browsing screen with a category list loaded for the stored profile and a movie grid
 * filled through showMovies. onCreateViewExtra reads the profile from shared preferences, then
 * collects movie categories into the category list, attaches grid listeners that subclasses
 * supply, and observes the activity-shared movie list. Key events become navigation actions whose
 * ids subclasses define. Back moves focus to the category list while either panel flag is set, and
 * otherwise hands back handling to the activity.
 */
package com.jalvavia.mytv.ui.movie

import event.AppEvent
import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import focus.FocusChangeListener
import com.jalvavia.customview.smartlistview.SmartItemClickListener
import app.ui.adapter.ContentViewHolder
import com.pro.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.login.LoginDispatchObserver
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import navigation.NavigationUtils
import databinding.FragmentMovieBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import com.jalvavia.tvmanager.data.Category
import adapter.CategoryAdapter
import android.widget.AdapterView

abstract class BaseMovieFragment : BaseFragment<FragmentMovieBinding>(R.layout.fragment_movie) {

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * Assigned inside the category collection; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryAdapter: CategoryAdapter
    /**
     * Assigned in showMovies, so it is unset until the first call.
     */
    lateinit var movieAdapter: ContentViewHolder
    lateinit var clickedCategory: Category
    /**
     * These flags are read only by onBackPressed here and are never set in this class.
     */
    var isCategoryPanelOpen: Boolean = false
    var isMoviePanelOpen: Boolean = false

    lateinit var profileId: String

    /**
     * Scoped to this fragment, while movieVM is shared with the host activity and its other
     * fragments.
     */
    val categoryVM: CategoryVM by viewModels()
    val movieVM: MovieVM by activityViewModels()

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        if (isCategoryPanelOpen || isMoviePanelOpen) {
            binding.movieCategoryList.requestFocus()
        } else {
            // Turning the callback off first keeps the activity's back dispatch from routing
            // straight back into this callback.
            callback.isEnabled = false
            activity?.onBackPressed()
        }
    }

    /**
     * The abstract members let each subclass choose its own listeners and navigation targets.
     */
    abstract val categorySelectedListener: (Int) -> Unit
    abstract val itemClickListener: (ViewGroup, View, Int, Long) -> Unit

    abstract val itemSelectedListener: AdapterView.OnItemSelectedListener
    abstract val tvActionId: Int
    abstract val seriesActionId: Int
    abstract val movieSearchActionId: Int

    @SuppressLint("ResourceType")
    override fun onCreateViewExtra() {
        // the current profile is stored as JSON under the "portalUrl" key
        val portalUrl = sharedPreferences(requireContext()).getString("portalUrl", "")
        // profileId is Profile.id as text, which the category query below also uses.
        profileId = json.decodeFromString<Profile>(portalUrl!!).id.toString()
        val storedProfile = sharedPreferences(requireContext()).getString("portalUrl", "")
        val storedProfileId = json.decodeFromString<Profile>(storedProfile!!).id

        fragmentScope.launch {
            val profileJson = sharedPreferences(requireContext()).getString("portalUrl", "")
            // The block runs for every emission, so each new category list replaces the adapter
            // and setup.
            categoryVM.getCategories(json.decodeFromString<Profile>(profileJson!!).id.toString(), CategoryType.MOVIE, false).collect { categories ->
                categoryAdapter = CategoryAdapter(requireContext(), R.layout.item_category, R.drawable.category_selected, categories, 0)
                binding.movieCategoryList.adapter = categoryAdapter
                binding.movieCategoryList.setBaseAdapter(categoryAdapter)
                binding.movieCategoryList.setup(categoryAdapter, onItemClicked = categorySelectedListener)
                // A position is clicked automatically only while clickedPosition is -1; the two
                // literals compared differ, so position 3 is chosen.
                if (binding.movieCategoryList.clickedPosition == -1) {
                    binding.movieCategoryList.performClickAt(
                        if ("sampleflavor" == "free") {
                            0
                        } else {
                            3
                        }
                    )
                }
                binding.movieCategoryList.refresh()
            }
        }

        binding.movieGrid.onItemClickListener = SmartItemClickListener(0, itemClickListener)
        binding.movieGrid.onItemSelectedListener = itemSelectedListener

        // Bound to viewLifecycleOwner, so updates stop when this fragment's view is destroyed.
        movieVM.movies.observe(
            viewLifecycleOwner,
            LoginDispatchObserver(
                1,
                this
            )
        )

        binding.movieGrid.onFocusChangeListener = FocusChangeListener(1, this)

        binding.header.filterView.onFocusChangeListener = FocusChangeListener(0, this)
    }

    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        // Codes without a mapping leave onEvent through return before any navigation happens. For
        // example, KEYCODE_F7 and 10095 both resolve to movieSearchActionId, and KEYCODE_F4 and
        // 10093 both resolve to tvActionId.
        val action = when (event.code) {
            KeyEvent.KEYCODE_F4 -> tvActionId
            KeyEvent.KEYCODE_F7 -> movieSearchActionId
            10083 -> seriesActionId
            10093 -> tvActionId
            10095 -> movieSearchActionId
            else -> return
        }
        NavigationUtils.navigate(this, action)
    }

    @SuppressLint("ResourceType")
    fun showMovies(result: List<Movie>) {
        // Each call builds a fresh adapter around the given list instead of updating the previous
        // one.
        movieAdapter = ContentViewHolder(
            requireContext(),
            R.layout.item_movie,
            result,
            0
        )
        binding.movieGrid.setAdapter(movieAdapter)

        movieAdapter.notifyDataSetChanged()
        // The width is applied in a separate coroutine on the main thread, after the adapter has
        // been set.
        fragmentScope.launch(Dispatchers.Main) {
            // stretch the grid to the width of its container
            val layoutParams = binding.movieGrid.layoutParams
            layoutParams.width = binding.movieGridContainer.width
            binding.movieGrid.layoutParams = layoutParams
        }
    }
}

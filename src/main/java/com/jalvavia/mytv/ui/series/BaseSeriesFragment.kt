/*
 * Base screen for browsing series. When the view is created, it reads the saved profile from
 * shared preferences and starts collecting that profile's series categories. It also sizes the
 * grid to its container and sends grid clicks to the subclass's itemClickListener. The loading
 * flag clears whenever the activity-scoped series list emits, and together with isFirstLoad it
 * decides whether back moves focus or leaves the screen.
 */
package com.jalvavia.mytv.ui.series

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.adapter.ContentViewHolder
import app.ui.series.BaseSeriesCategoryCollector
import com.pro.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.FragmentSeriesBinding as SeriesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import adapter.CategoryAdapter

abstract class BaseSeriesFragment : BaseFragment<SeriesBinding>(R.layout.fragment_series) {
    lateinit var presenter: ContentViewHolder
    lateinit var profileId: String
    lateinit var profile: Profile
    var isLoading = false
    var isFirstLoad = false
    /**
     * Keys and values are untyped, and the map is emptied through clearEntries when the view is
     * destroyed.
     */
    val cache = mutableMapOf<Any, Any>()
    private val categoryViewModel by viewModels<CategoryVM>()
    /**
     * activityViewModels shares this SeriesVM with other fragments of the same activity, while
     * CategoryVM above is scoped to this fragment alone.
     */
    private val seriesViewModel by activityViewModels<SeriesVM>()

    abstract val itemClickListener: (Int) -> Unit
    abstract fun getColumnCount(): Int
    lateinit var adapter: CategoryAdapter

    companion object {
        const val INITIAL_POSITION = 0
    }

    @SuppressLint("ResourceType")
    override fun onCreateViewExtra() {
        val profile = json.decodeFromString<Profile>(
            sharedPreferences(requireContext()).getString("portalUrl", "")!!
        )
        this.profile = profile

        // profileId and portalName each come from a fresh decode of the same preference string
        // rather than from the profile already decoded above.
        profileId = json.decodeFromString<Profile>(
            sharedPreferences(requireContext())
                .getString("portalUrl", "")!!
        ).id.toString()
        val portalName = json.decodeFromString<Profile>(
            sharedPreferences(requireContext())
                .getString("portalUrl", "")!!
        ).name
        // initCategoryList suspends for as long as it collects, so it runs in fragmentScope
        // instead of blocking view creation.
        fragmentScope.launch {
            initCategoryList()
        }
        // The width is read once the container has been laid out; before that it reports 0.
        binding.gridContainer.doOnLayout {
            val params = binding.gridView.layoutParams
            params.width = binding.gridContainer.width
            binding.gridView.layoutParams = params
        }
        seriesViewModel.seriesList.observe(viewLifecycleOwner) {
            // Any emission of the series list, an empty one included, ends the loading state that
            // onBackPressed checks.
            isLoading = false
        }
        binding.gridView.setOnItemClickListener { _, _, position, _ ->
            itemClickListener(position)
        }
        binding.gridView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus always moves the selection back to position 0, so an earlier
                // selection is not kept.
                binding.gridView.setSelection(INITIAL_POSITION)
            }
        }
        binding.seriesCategoryList.setOnFocusChangeListener { view, hasFocus ->
            view.isSelected = hasFocus
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }

    override fun clearEntries() {
        cache.clear()
    }

    // Matches the grid width to the width of its container.
    private fun measureGridView() {
        // Unlike the doOnLayout block, this reads the container width right away.
        fragmentScope.launch(Dispatchers.Main) {
            val params = binding.gridView.layoutParams
            params.width = binding.gridContainer.width
            binding.gridView.layoutParams = params
        }
    }

    // Collects the series categories of the current profile.
    private suspend fun initCategoryList() {
        categoryViewModel
            .getCategories(profileId, CategoryType.SERIES, false)
            .collect(BaseSeriesCategoryCollector(this))
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        // While either load is pending, back is consumed and focus stays on the category button.
        // Otherwise the callback is disabled first, so activity.onBackPressed skips it and runs
        // the next back handling instead of re-entering here.
        if (isFirstLoad || isLoading) {
            // Keep the focus on the select category button.
            binding.selectCategory.requestFocus()
        } else {
            callback.isEnabled = false
            activity?.onBackPressed()
        }
    }
}

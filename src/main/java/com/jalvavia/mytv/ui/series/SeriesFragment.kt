/*
 * Shows a list of series categories and a grid of series for the profile stored under the
 * "portalUrl" preference. On view creation it reads the profile id and url, collects categories,
 * sizes the grid to its container after layout, and registers observers and listeners. Choosing a
 * category empties the shared series list and either asks SeriesVM for a fixed list (ids -7 and
 * -8) or asks StalkerSeriesVM for page 1. Selecting near the end of a paged list asks for the next
 * page, and pagedCount allows one request per list size. Two event codes navigate to other
 * screens, and back press hands control to the activity.
 */
package com.jalvavia.mytv.ui.series

import app.ui.adapter.ContentViewHolder
import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import adapter.CategoryAdapter
import com.pro.general.R
import com.jalvavia.extension.json as jsonConverter
import com.jalvavia.extension.sharedPreferences as prefs
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.FragmentSeriesBinding as SeriesBinding
import event.AppEvent
import com.jalvavia.customview.smartlistview.SmartItemClickListener
import com.jalvavia.extension.toObject
import kotlinx.coroutines.launch
import com.jalvavia.tvmanager.data.Category
import navigation.NavigationUtils.navigate
import app.ui.series.SeriesCategoryCollector
import app.ui.series.SeriesListObserver
import viewclick.ViewClickHandler

class SeriesFragment : Hilt_SeriesFragment(R.layout.fragment_series) {

    private val categoryViewModel by viewModels<CategoryVM>()
    /**
     * Scoped to the activity, so its series list is shared with other fragments of that activity,
     * while the other two view models belong to this fragment only.
     */
    val seriesViewModel by activityViewModels<SeriesVM>()
    private val stalkerSeriesViewModel by viewModels<StalkerSeriesVM>()
    /**
     * Both values are set in onCreateViewExtra and must not be read before it runs;
     * onClickCategory and the paging listener depend on them.
     */
    private lateinit var profileId: String
    private lateinit var url:String
    /**
     * Starts at 1, because DEFAULT_PAGE_INDEX is 0. Each category click resets it to 1, and it is
     * incremented before each next-page request, so the first extra request asks for page 2.
     */
    private var pageNumber = DEFAULT_PAGE_INDEX + 1
    /** How many series were shown when the next page was last asked for; one ask per count. */
    private var pagedCount = 0
    lateinit var categoryAdapter:CategoryAdapter
    lateinit var seriesAdapter: ContentViewHolder
    /**
     * Set by onClickCategory; the grid selection listener reads it, so a category must be chosen
     * before that listener runs.
     */
    lateinit var   clickedCategory: Category


    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }



    private suspend fun initCategoryList() {
        // collect suspends until the flow ends, handing each emission to SeriesCategoryCollector.
        categoryViewModel.getCategories(profileId, CategoryType.SERIES, false).collect(SeriesCategoryCollector(this))
    }

    /**
     * Clears the old results before loading: a new empty list is published to observers, the grid
     * adapter is detached, and the paging counters are reset, so a new category never starts from
     * the previous page count.
     */
    val onClickCategory: (Int) -> Unit = { position: Int ->
        clickedCategory = categoryAdapter.getItem(position) as Category
        (binding!! as SeriesBinding).setCategory(clickedCategory)
        val viewModel = seriesViewModel
        viewModel.loadedSeries = ArrayList()
        viewModel.seriesList.value = viewModel.loadedSeries
        (binding!! as SeriesBinding).gridView.adapter = null
        pageNumber = 1
        pagedCount = 0
        // Categories -7 and -8 are loaded by SeriesVM, all others page through StalkerSeriesVM
        if(clickedCategory.id.toString() == "-7"){
            val profileJson = prefs(requireContext()).getString("portalUrl", "")
            val converter = jsonConverter
            seriesViewModel.loadFavouriteSeries(profileJson.toObject<Profile>())
        }
        else if(clickedCategory.id.toString() == "-8"){
            val profileJson = prefs(requireContext()).getString("portalUrl", "")
            val converter = jsonConverter
            seriesViewModel.loadRecentSeries(profileJson.toObject<Profile>())
        }else{
            val profileJson = prefs(requireContext()).getString("portalUrl", "")
            val converter = jsonConverter
            // Each click attaches a new observer to the returned LiveData, tied to the view
            // lifecycle.
            stalkerSeriesViewModel.getSeries(profileJson.toObject<Profile>(), url, clickedCategory, pageNumber)
                .observe(viewLifecycleOwner, SeriesPageObserver(this, 0))
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateViewExtra() {
        // Initialize core properties
        val profileJson = prefs(requireContext()).getString("portalUrl", "")
        val converter = jsonConverter
        // Both profileId and url are parsed from the same preference value.
        profileId = profileJson.toObject<Profile>().id.toString()
        val urlJson = prefs(requireContext()).getString("portalUrl", "")
        url = urlJson.toObject<Profile>().url.toString()

        // Launch coroutines
        fragmentScope.launch { initCategoryList() }
        // The container width is read once the container has been laid out, not during this call.
        (binding!! as SeriesBinding).gridContainer.doOnLayout {
            val lp = (binding!! as SeriesBinding).gridView.layoutParams
            // Reassigning layoutParams makes the grid take the width just copied from the
            // container.
            lp.width = (binding!! as SeriesBinding).gridContainer.width
            (binding!! as SeriesBinding).gridView.layoutParams = lp
        }

        // Observe series page updates
        seriesViewModel.seriesList.observe(viewLifecycleOwner, SeriesPageObserver(this, 1))

        // Set up gridView item selection listener
        (binding!! as SeriesBinding).gridView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Load the next page when the selection nears the end of a paged category's list,
                // once until that page has come in
                if (position > seriesAdapter.count - 11 && seriesAdapter.count > pagedCount && clickedCategory.id !in listOf("-7", "-8")) {
                    // Recorded before the request, so repeated selections while the page is
                    // loading do not send it again.
                    pagedCount = seriesAdapter.count
                    pageNumber++
                    val viewModel = stalkerSeriesViewModel
                    val profileJson = prefs(requireContext()).getString("portalUrl", "")
                    val converter = jsonConverter
                    viewModel.getSeries(
                        profileJson.toObject<Profile>(),
                        url, clickedCategory, pageNumber
                    ).observe(viewLifecycleOwner, SeriesListObserver(this@SeriesFragment))
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Set click listeners
        (binding!! as SeriesBinding).gridView.setOnItemClickListener(SmartItemClickListener(2, this))

        (binding!! as SeriesBinding).header.headerButton.setOnClickListener(ViewClickHandler(9, this))

        // Observe series updates
        seriesViewModel.seriesUpdates.observe(viewLifecycleOwner, SeriesPageObserver(this, 2))
    }

    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        // Other codes are handled only by the super call.
        when (event.code) {
            139 -> {
                navigate(this, R.id.action_seriesFragment_to_movieFragment)
            }

            134 -> {
                navigate(this, R.id.action_seriesFragment_to_tvFragment)
            }
        }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        // The callback is disabled first, so the activity's back handling skips this callback. If
        // the fragment is detached, activity is null and nothing more happens.
        callback.isEnabled = false
        activity?.onBackPressed()
    }
}

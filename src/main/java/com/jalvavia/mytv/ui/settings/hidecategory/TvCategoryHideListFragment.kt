/*
 * Loads the profile's favourite channels, then collects the TV categories and builds a new adapter
 * and list setup on every emission. The selected row is tracked through onSelect, and DPAD_CENTER
 * toggles it. A back press leaves at once through close, without offering to save.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.ui.exit.FragmentActionClickListener
import app.ui.exit.SaveCategoryClickListener
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.pro.general.R
import databinding.FragmentTvCategoryHideListBinding
import kotlinx.coroutines.launch

/**
 * Hides TV categories: DPAD_CENTER toggles the selected one, "hide all" marks every one, and save
 * stores them under the rules of [SaveCategoryClickListener] (one real category left, favourites
 * only with favourite channels).
 */
class TvCategoryHideListFragment :
    BaseCategoryHideListFragment<FragmentTvCategoryHideListBinding>(R.layout.fragment_tv_category_hide_list) {

    val categoryVM: CategoryVM by viewModels()

    lateinit var editCategoryAdapter: EditCategoryAdapter

    /** The profile's favourite channels. */
    var selectedChannels: List<Channel> = emptyList()

    /**
     * -1 means no row is selected yet; the key listener ignores DPAD_CENTER until onSelect reports
     * a row.
     */
    private var selectedPosition = -1

    override fun onBackPressed(callback: OnBackPressedCallback) = close()

    override fun onCreateViewExtra() {
        val profileId = sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>().id.toString()
        fragmentScope.launch {
            // Read before the categories are collected, so the list never shows before the
            // favourites are loaded.
            selectedChannels = categoryVM.tvRepository.channelDao.getFavourites(profileId)
            categoryVM.getCategories(profileId, CategoryType.TV, true).collect { list ->
                editCategoryAdapter = EditCategoryAdapter(requireContext(), list)
                binding.categoryListView.setup(editCategoryAdapter, onSelect = { selectedPosition = it }, profileId = profileId)
            }
        }
        binding.categoryListView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.action == KeyEvent.ACTION_DOWN && selectedPosition != -1) {
                // selectedPosition leaves -1 only through onSelect, which is wired in the same
                // setup call that receives the adapter, so the lateinit adapter is set by then.
                editCategoryAdapter.toggleHidden(selectedPosition)
            }
            // Returning false leaves the key unconsumed, so the list still handles it after the
            // toggle.
            false
        }
        binding.hideAll.setOnClickListener(FragmentActionClickListener(9, this))
        binding.save.setOnClickListener(SaveCategoryClickListener(9, this))
    }
}

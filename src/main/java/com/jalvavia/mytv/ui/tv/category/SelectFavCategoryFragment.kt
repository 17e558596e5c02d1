/*
 * Shows a dialog that lets the user choose a category in which to save a channel as a favorite.
 * The channel comes from the fragment arguments, and the categories are loaded for the profile
 * stored in shared preferences. Those categories fill the TV list. Clicking an item files the
 * channel under that category through the activity-scoped ChannelVM, runs the favorite-channel
 * action and closes the dialog.
 */
package com.jalvavia.mytv.ui.tv.category

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pro.general.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSelectFavCategoryBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import com.jalvavia.tvmanager.data.Category
import adapter.CategoryAdapter
import action.ChannelActions

@AndroidEntryPoint
class SelectFavCategoryFragment :
    BaseDialogFragment<FragmentSelectFavCategoryBinding>(R.layout.fragment_select_fav_category) {

    private val categoryVM by viewModels<CategoryVM>()
    /**
     * Scoped to the activity, so the favorite change made here is shared with the screens behind
     * the dialog, while categoryVM lives only as long as this fragment.
     */
    private val channelVM by activityViewModels<ChannelVM>()

    /**
     * Assigned inside the coroutine; the click handler is attached only after this, so clicks
     * never see it uninitialized.
     */
    private lateinit var categoryAdapter : CategoryAdapter

    private lateinit var selectedChannel : Channel

    @SuppressLint("ResourceType")
    override fun onViewCreatedExtra() {
        // A missing "channel" argument throws here, and every later step depends on this value.
        selectedChannel = arguments?.getParcelable("channel")!!

        fragmentScope.launch {
            // Category
            val categories = categoryVM.run {
                // The stored profile is read as JSON from the shared preferences
                val profile = json.decodeFromString<Profile>(
                    sharedPreferences(requireContext()).getString("portalUrl", "")!!
                )
                tvRepository.categorySource.getCategories(profile.id.toString())
            }

            categoryAdapter = CategoryAdapter(requireContext(), R.layout.item_category,
                R.drawable.category_selected,
                categories, 0)

            binding.tvFavCategoryList.adapter = categoryAdapter
            binding.executePendingBindings()
            binding.tvFavCategoryList.setBaseAdapter(categoryAdapter)

            delay(100)
            binding.tvFavCategoryList.requestTvFocus()
            // Clicks are handled only from this point, after the 100 ms pause and the focus
            // request.
            binding.tvFavCategoryList.setItemClicked(onClickCategory)
        }
    }

    /**
     * The index is looked up in the adapter, and the profile is decoded again from preferences
     * instead of reusing the copy read at load time.
     */
    private val onClickCategory: (index: Int) -> Unit = {
        val model = categoryAdapter.getItem(it) as Category
        channelVM.addToFavoriteCategory(
            json.decodeFromString<Profile>(
                sharedPreferences(requireContext()).getString("portalUrl", "")!!
            ),
            model,
            selectedChannel
        )
        ChannelActions.performAction(this, ChannelActionType.FAV_CHANNEL, selectedChannel)
        dismiss()
    }
}

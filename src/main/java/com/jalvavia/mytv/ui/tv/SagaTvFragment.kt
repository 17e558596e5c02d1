/*
 * Fills the category list from a flow and preselects the played channel's category. A category
 * click loads that category's channels into a fresh adapter with the played channel's row
 * selected. Playing hands the category and row back through the previous back-stack entry's saved
 * state and goes up. Moves in either list store the new order, and the menus read selected and
 * listViewState, which select keeps in step.
 */
package com.jalvavia.mytv.ui.tv

import adapter.CategoryAdapter
import adapter.CategoryListAdapter
import adapter.ChannelItemAdapter
import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.adapter.ItemClickListener
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.pro.general.R
import databinding.FragmentCategoryMenuBinding
import databinding.FragmentChannelMenuBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tv.TvDismissListClickListener
import tv.TvDismissRefreshClickListener
import tv.TvNavDirections
import tv.TvNoOpClickListener
import tv.TvPositionClickListener

/**
 * The classic TV screen (destination sagaTvFragment, the live TV screen's guide key F2): the TV
 * categories and their channels side by side, opened on the played channel. A chosen channel plays
 * on the live TV screen. MENU opens the focused list's menu, F9 starts or ends its move mode.
 */
class SagaTvFragment : BaseSagaTvFragment() {
    /**
     * Scoped to this fragment, unlike tvViewModel, which the activity shares.
     */
    private val categoryVM: CategoryVM by viewModels()
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Replaced on each category click; reading it before the first click throws.
     */
    override lateinit var channelAdapter: CategoryListAdapter<ChannelItem>
    /**
     * Decoded from preferences on every read, so each use sees the stored profile as it is at that
     * moment.
     */
    private val profile get() = sharedPreferences(requireContext()).getString("portalUrl", "").toObject<Profile>()
    /**
     * Null when no channel argument was passed; the lookups below then match nothing and fall back
     * to row 0.
     */
    private val played get() = arguments?.getParcelable<Channel>("channel")

    override val navDirections = TvNavDirections(
        R.id.selectFavCategoryFragment, R.id.addCategoryFragment, R.id.movieFragment, R.id.seriesFragment,
        R.id.appSettingsFragment, 0, 0
    )

    override fun onCreateViewExtra() {
        // collect() with no action runs the save flow to its end, for its effect only.
        binding.categoryListView.setup(onClick = ::showChannels, onMove = {
            fragmentScope.launch { categoryVM.savePositions(profile.id.toString(), categoryAdapter.items).collect() }
        })
        // Saves the channels of the clicked category in their list order; rows without a channel
        // are dropped.
        binding.channelListView.setup(onClick = ::onPositionClicked, onSelect = ::select, onMove = {
            tvViewModel.savePositions(profile, categoryAdapter.getItem(binding.categoryListView.clickedPosition),
                channelAdapter.items.mapNotNull { it.channel })
        })
        fragmentScope.launch {
            // Each emission builds a new category adapter and puts the selection back.
            categoryVM.getCategories(profile.id.toString(), CategoryType.TV, false).collect { categories ->
                categoryAdapter = CategoryAdapter(requireContext(), categories, 0)
                binding.categoryListView.setup(adapter = categoryAdapter)
                // If the played channel's category sits at index 3, the list starts there; when it
                // isn't found, indexOfFirst gives -1, which is raised to 0.
                binding.categoryListView.setSavedPosition(categories.indexOfFirst { it.id == played?.categoryId }.coerceAtLeast(0))
                binding.categoryListView.restorePosition()
            }
        }
    }

    /** Lists the channels of the category at [position], with the played channel's row selected. */
    private fun showChannels(position: Int) {
        fragmentScope.launch {
            val channels = tvViewModel.getChannels(profile, categoryAdapter.getItem(position))
            // Each row keeps its index in the channel list as its position.
            channelAdapter = ChannelItemAdapter(requireContext(), channels.mapIndexed { row, channel -> ChannelItem(channel, row) })
            binding.channelListView.setup(adapter = channelAdapter)
            val row = channels.indexOfFirst { it.id == played?.id }.coerceAtLeast(0)
            binding.channelListView.setSelection(row)
            // Called here as well, so selected and listViewState match the preselected row at
            // once.
            select(row)
        }
    }

    private fun select(position: Int) {
        listViewState.selectedPosition = position
        selected = ChannelItem(channelAdapter.getItem(position).channel, position)
    }

    /** Plays the channel of row [position] on the live TV screen, which takes its category and row as this screen's result. */
    override fun openPosition(position: Int) {
        // With no screen below, nothing is stored, but the screen still goes up.
        findNavController().previousBackStackEntry?.savedStateHandle?.run {
            set("categoryPosition", binding.categoryListView.clickedPosition)
            set("channelPosition", position)
        }
        findNavController().navigateUp()
    }

    /** A click on a channel row: it becomes the clicked one and plays. */
    override fun onPositionClicked(position: Int) {
        listViewState.lastClickedItemPosition = position
        listViewState.item = channelAdapter.getItem(position).channel
        openPosition(position)
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        findNavController().navigateUp()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        // The base key handling runs first; this method adds only MENU and F9.
        super.onKeyDown(keyCode, event)
        val channelsFocused = binding.channelListView.hasFocus()
        when (keyCode) {
            // MENU does nothing when neither list has focus.
            KeyEvent.KEYCODE_MENU -> if (channelsFocused) showChannelMenu() else if (binding.categoryListView.hasFocus()) showCategoryMenu()
            // F9 toggles move mode on the category list whenever the channel list lacks focus,
            // even if neither list has it.
            KeyEvent.KEYCODE_F9 -> (if (channelsFocused) binding.channelListView else binding.categoryListView).toggleMoveMode()
        }
    }

    /** Shows [menu] in a dialog; the returned callback closes it after a button's work. */
    private fun showMenu(menu: View): (Unit) -> Unit {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(menu)
        dialog.show()
        // The returned lambda holds the dialog, so each listener can dismiss it after doing its
        // work.
        return { _ -> dialog.dismiss() }
    }

    private fun showChannelMenu() {
        val menu = FragmentChannelMenuBinding.inflate(LayoutInflater.from(requireContext()))
        val clickWithDismiss = showMenu(menu.root)
        // Taken when the menu opens; Play acts on this row even if the selection changes later.
        val position = listViewState.selectedPosition
        with(menu) {
            button1.text = "Play selected"
            button1.setOnClickListener(TvDismissListClickListener(clickWithDismiss, this@SagaTvFragment, 0))
            // Only a favourite value of true shows "Delete Fav"; false or null shows "Add Fav".
            lockButton.text = if (selected.channel?.favourite == true) "Delete Fav" else "Add Fav"
            lockButton.setOnClickListener(ItemClickListener(clickWithDismiss, 2, this@SagaTvFragment))
            button2.text = "Move"
            button2.setOnClickListener(TvDismissListClickListener(clickWithDismiss, this@SagaTvFragment, 1))
            button3.text = "Play"
            button3.setOnClickListener(TvPositionClickListener(clickWithDismiss, this@SagaTvFragment, position))
            button4.setOnClickListener { clickWithDismiss(Unit) }
        }
    }

    private fun showCategoryMenu() {
        val menu = FragmentCategoryMenuBinding.inflate(LayoutInflater.from(requireContext()))
        val clickWithDismiss = showMenu(menu.root)
        with(menu) {
            button1.text = "Move"
            button1.setOnClickListener(TvDismissRefreshClickListener(clickWithDismiss, this@SagaTvFragment, 0))
            lockButton.text = "Add category"
            lockButton.setOnClickListener(TvDismissRefreshClickListener(clickWithDismiss, this@SagaTvFragment, 1))
            // This button gets its own listener and no dismiss callback.
            button4.setOnClickListener(TvNoOpClickListener())
            // These buttons only close the dialog.
            listOf(button2, button3, button5).forEach { it.setOnClickListener { clickWithDismiss(Unit) } }
        }
    }
}

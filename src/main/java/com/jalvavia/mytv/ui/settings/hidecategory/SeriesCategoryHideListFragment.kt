/*
 * Lets the user hide or show series categories for the current profile, using a list driven by TV
 * remote D-pad keys. Each emission of the category flow from CategoryVM builds a new
 * EditCategoryAdapter and wires it to the list. The list reports the focused row into
 * selectedPosition, and a D-pad right press then toggles that row's hidden state in the adapter.
 * Saving, whether from the button or the exit dialog, takes the adapter's edited categories,
 * writes them through the view model and tells an activity callback whether any category is now
 * inactive. Every action first reads the profile id from the "portalUrl" preference.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ui.exit.SaveCategoryClickListener
import com.pro.general.R
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentExitSaveDialogBinding
import databinding.FragmentSeriesCategoryHideListBinding
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SeriesCategoryHideListFragment :
    BaseCategoryHideListFragment<FragmentSeriesCategoryHideListBinding>(R.layout.fragment_series_category_hide_list) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned on each flow emission. The key listener reads it only after selectedPosition has
     * been set, and the callback that sets selectedPosition is wired up in that same emission.
     */
    lateinit var editCategoryAdapter: EditCategoryAdapter

    private val categoryVM: CategoryVM by viewModels()

    /**
     * -1 means the list has not reported a selection yet. In that case a D-pad right press shows a
     * toast instead of toggling a row.
     */
    private var selectedPosition = -1

    private val onSelectCategory = { selectedPos: Int ->
        // Only log when a logger is installed
        if (Timber.treeCount > 0) {
            Timber.d("Position $selectedPos")
        }
        selectedPosition = selectedPos
    }

    /**
     * The dialog's Save button follows the same steps as btnSaveChannel, but it reports to the
     * callback passed in here and then closes the dialog. Exit closes the dialog without saving
     * anything.
     */
    override fun showExitSaveDialog(callback: OnboardActivityCallback) {
        super.showExitSaveDialog(callback)

        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val exitSaveDialogBinding =
            FragmentExitSaveDialogBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(exitSaveDialogBinding.root)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Use an instance of ExitSaveDialog to encapsulate your dialog-related views and logic
        val exitSaveDialog = ExitSaveDialog(binding = exitSaveDialogBinding, dialog = dialog)

        exitSaveDialogBinding.save.setOnClickListener {
            // Collect the edited categories from the adapter and save them
            val updatedCategories =
                (binding.seriesEditCategoryList.adapter as EditCategoryAdapter).getUpdateCategory()


            // The preference holds a serialized Profile. Only its id is used, as the key for the
            // update.
            var string = sharedPreferences(requireContext())
                .getString("portalUrl", "")
            val profileId =
                string.toObject<Profile>().id.toString()

            categoryVM.updateCategory(profileId, updatedCategories, CategoryType.SERIES)

            // isCategoryChanged is true when at least one category is inactive. For example, three
            // categories with one toggled hidden give true. If all categories are active the
            // result is false, even when one was just un-hidden.
            if (updatedCategories.any { category -> !category.isActive }) {
                callback.onLayoutChanged(isCategoryChanged = true)
            } else {
                callback.onLayoutChanged(isCategoryChanged = false)
            }
            exitSaveDialog.dialog.dismiss()
        }

        exitSaveDialogBinding.exit.setOnClickListener {
            // You can directly use the exitSaveDialog instance here
            exitSaveDialog.dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreateViewExtra() {
        fragmentScope.launch {
            var string = sharedPreferences(requireContext())
                .getString("portalUrl", "")
            val profileId =
                string.toObject<Profile>().id.toString()
            // isForHideOrShow = true asks for the list used by this hide/show screen.
            categoryVM.getCategories(profileId, CategoryType.SERIES, isForHideOrShow = true)
                .collect { channelCategory ->
                    editCategoryAdapter = EditCategoryAdapter(requireContext(), channelCategory)
                    binding.seriesEditCategoryList.adapter = editCategoryAdapter
                    var portalUrl = sharedPreferences(requireContext())
                        .getString("portalUrl", "")
                    // Connects the list's selection callback to onSelectCategory, which keeps
                    // selectedPosition current for the key listener below.
                    binding.seriesEditCategoryList.setup(
                        onItemSelected = onSelectCategory,
                        profileId = portalUrl.toObject<Profile>().id.toString()
                    )
                    binding.seriesEditCategoryList.setBaseAdapter(editCategoryAdapter)
                }
        }

        // Only the DOWN action of D-pad right is consumed. The matching UP event and all other
        // keys return false, so normal focus movement still works.
        binding.seriesEditCategoryList.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                if (selectedPosition != -1) {
                    editCategoryAdapter.toggleHidden(selectedPosition)
                } else {
                    Toast.makeText(context, "Can't get selected position", Toast.LENGTH_SHORT)
                        .show()
                }
                true // Consume the event
            } else {
                false // Let the system handle other events
            }
        }

        // exit save dialog implementation

        binding.ivExit.setOnClickListener {
            showExitSaveDialog(onboardActivityCallback)
        }
        binding.btnSaveChannel.setOnClickListener {
            // Collect the edited categories from the adapter and save them
            val updatedCategories =
                (binding.seriesEditCategoryList.adapter as EditCategoryAdapter).getUpdateCategory()

            var string = sharedPreferences(requireContext())
                .getString("portalUrl", "")
            val profileId =
                string.toObject<Profile>().id.toString()
            categoryVM.updateCategory(profileId, updatedCategories, CategoryType.SERIES)

            // Uses the same inactive-category rule as the dialog's save, but reports to the
            // fragment's own onboardActivityCallback.
            if (updatedCategories.any { category -> !category.isActive }) {
                onboardActivityCallback.onLayoutChanged(isCategoryChanged = true)
            } else {
                onboardActivityCallback.onLayoutChanged(isCategoryChanged = false)
            }
        }

        binding.btnResetCategory.setOnClickListener {
            var string = sharedPreferences(requireContext())
                .getString("portalUrl", "")
            val profileId =
                string.toObject<Profile>().id.toString()
            // Marks every series category of the profile as not hidden. This ignores any edits
            // still pending in the adapter, so the callback is told that nothing changed.
            categoryVM.updateAllCategories(
                profileId, CategoryType.SERIES,
                isHide = false
            )
            onboardActivityCallback.onLayoutChanged(isCategoryChanged = false)
        }
        binding.showAll.setOnClickListener(SaveCategoryClickListener(7, this))
    }

    /**
     * Keeps a dialog and its binding together. The click handlers only use the dialog, to dismiss
     * it.
     */
    data class ExitSaveDialog(
        val binding: FragmentExitSaveDialogBinding,
        val dialog: Dialog,
    )
}

/*
 * Lets the user mark movie categories as hidden and save that choice. When the view is created, it
 * loads the movie categories for the profile stored in shared preferences, wraps them in an
 * adapter and wires up the list. Pressing D-pad center toggles the hidden flag of the last
 * selected row. Each save path passes the adapter's categories to the view model and then
 * navigates up.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.exit.FragmentActionClickListener
import app.ui.exit.SaveCategoryClickListener
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentExitSaveDialogBinding
import databinding.FragmentMovieCategoryHideListBinding
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber

@AndroidEntryPoint
class MovieCategoryHideListFragment :
    BaseCategoryHideListFragment<FragmentMovieCategoryHideListBinding>(com.pro.general.R.layout.fragment_movie_category_hide_list) {

    val categoryVM: CategoryVM by viewModels()

    // -1 while no row has been selected yet
    private var selectedPosition = -1

    lateinit var editCategoryAdapter: EditCategoryAdapter

    /**
     * Stores the position the list reports as selected, so the key listener knows which row to
     * toggle. It logs only when a Timber tree is planted.
     */
    private val onSelectCategory: (Int) -> Unit = {
        if (Timber.treeCount > 0) {
            Timber.d("Position $it")
        }
        selectedPosition = it
    }


    /**
     * Instead of leaving directly, back shows a save-or-exit dialog. The dialog's exit button only
     * closes the dialog, so the user stays on this screen.
     */
    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)

        val dialog = Dialog(requireContext(), com.pro.general.R.style.DialogTheme)
        val binding = FragmentExitSaveDialogBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.window?.setWindowAnimations(com.pro.general.R.style.DialogAnimation)
        dialog.setContentView(binding.root)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val exitSaveDialog = ExitSaveDialog(binding, dialog)
        binding.save.setOnClickListener {
            // The save runs in a coroutine, and navigation below does not wait for it to finish.
            fragmentScope.launch {
                categoryVM.saveHiddenCategories(editCategoryAdapter.categories!!)
            }
            // Disabled before navigating so this callback stops handling back presses.
            callback.isEnabled = false
            exitSaveDialog.dialog.dismiss()
            findNavController().navigateUp()
        }
        binding.exit.setOnClickListener { exitSaveDialog.dialog.dismiss() }
        dialog.show()
    }

    override fun onCreateViewExtra() {
        fragmentScope.launch {
            // The profile id comes from JSON stored under the "portalUrl" key. Each emitted list
            // replaces the adapter and re-wires the list, so toggling and saving always act on the
            // latest categories.
            categoryVM.getCategories(
                json.decodeFromString<Profile>(
                    sharedPreferences(requireContext()).getString("portalUrl", "")!!
                ).id.toString(),
                CategoryType.MOVIE,
                true
            ).collect { list ->
                editCategoryAdapter = EditCategoryAdapter(requireContext(), list)
                binding.movieEditCategoryList.setAdapter(editCategoryAdapter)
                binding.movieEditCategoryList.setup(
                    onItemSelected = onSelectCategory,
                    profileId = json.decodeFromString<Profile>(
                        sharedPreferences(requireContext()).getString("portalUrl", "")!!
                    ).id.toString()
                )
                binding.movieEditCategoryList.setBaseAdapter(editCategoryAdapter)
            }
        }

        // Only ACTION_DOWN counts, so one press toggles once. Presses are ignored until a row has
        // been selected. Returning false lets the list keep handling the key as well.
        binding.movieEditCategoryList.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.action == KeyEvent.ACTION_DOWN &&
                selectedPosition != -1
            ) {
                editCategoryAdapter.toggleHidden(selectedPosition)
            }
            false
        }
        binding.exit.setOnClickListener { findNavController().navigateUp() }
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.save.setOnClickListener {
            fragmentScope.launch {
                categoryVM.saveHiddenCategories(editCategoryAdapter.categories!!)
            }
            findNavController().navigateUp()
        }
        binding.hideAll.setOnClickListener(FragmentActionClickListener(8, this))
        binding.apply.setOnClickListener(SaveCategoryClickListener(6, this))
    }

    /**
     * Groups the inflated dialog layout with the dialog that shows it, so the click handlers can
     * dismiss it.
     */
    data class ExitSaveDialog(val binding: FragmentExitSaveDialogBinding, val dialog: Dialog)

    companion object {
        const val INITIAL_VALUE = 0
    }
}

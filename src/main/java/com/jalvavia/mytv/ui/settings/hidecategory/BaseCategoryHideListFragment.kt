package com.jalvavia.mytv.ui.settings.hidecategory

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.jalvavia.base.BaseFragment
import timber.log.Timber

/** Told once the edited categories have been stored. */
fun interface OnboardActivityCallback {
    fun onLayoutChanged(isCategoryChanged: Boolean)
}

/**
 * Base of the screens that hide categories (movie, series, TV). A back press offers to store the
 * edits through [showExitSaveDialog]; once stored, [onboardActivityCallback] closes the list.
 */
abstract class BaseCategoryHideListFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : BaseFragment<B>(layoutRes) {

    val onboardActivityCallback = OnboardActivityCallback { isCategoryChanged ->
        Timber.d("Categories stored, some hidden: %s", isCategoryChanged)
        close()
    }

    override fun onBackPressed(callback: OnBackPressedCallback) = showExitSaveDialog(onboardActivityCallback)

    /** Asks whether to store the edits; a screen without that question leaves nothing here. */
    open fun showExitSaveDialog(callback: OnboardActivityCallback) {}

    /** Leaves the list: a screen of the graph goes back, a list placed in a frame is removed. */
    fun close() {
        if (parentFragment is NavHostFragment) findNavController().navigateUp()
        else parentFragmentManager.beginTransaction().remove(this).commit()
    }
}

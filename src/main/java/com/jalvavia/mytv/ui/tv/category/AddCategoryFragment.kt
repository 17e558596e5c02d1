/*
 * Turns the typed name into a new TV category. The id is one below the lowest custom id stored for
 * the profile, the category is stored through CategoryVM, and the screen then goes up.
 */
package com.jalvavia.mytv.ui.tv.category

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.exit.FragmentActionClickListener
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.pro.general.R
import databinding.FragmentAddCategoryBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Adds a TV category of the user's own (custom categories have ids below zero). */
class AddCategoryFragment : BaseFragment<FragmentAddCategoryBinding>(R.layout.fragment_add_category) {

    val categoryVM: CategoryVM by viewModels()

    override fun onCreateViewExtra() {
        binding.add.setOnClickListener(FragmentActionClickListener(10, this))
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        findNavController().navigateUp()
    }

    companion object {
        /** Stores a TV category named as typed, after every stored one, then goes back. */
        @JvmStatic
        fun onAddCategoryClick(fragment: AddCategoryFragment) {
            // Surrounding spaces are trimmed; a name left empty is ignored and nothing is stored.
            val name = fragment.binding.name.text.toString().trim()
            if (name.isEmpty()) return
            val profileId = sharedPreferences(fragment.requireContext()).getString("portalUrl", "").toObject<Profile>().id.toString()
            fragment.fragmentScope.launch {
                // first() takes only the list as it stands now, not later updates.
                val lowest = fragment.categoryVM.getCategories(profileId, CategoryType.TV, true).first()
                    .mapNotNull { it.id?.toIntOrNull() }.filter { it < -2 }.minOrNull() ?: -2
                fragment.categoryVM.addCategory(Category(id = (lowest - 1).toString(), name = name, profileId = profileId, type = CategoryType.TV))
                // Runs after addCategory returns, inside the same coroutine.
                fragment.findNavController().navigateUp()
            }
        }
    }
}

/*
 * Wires two buttons to graph actions and answers a back press by going up the navigation graph.
 */
package com.jalvavia.mytv.ui.settings

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.jalvavia.base.BaseFragment
import com.pro.general.R
import databinding.FragmentAppSettingsBinding
import navigation.NavigationUtils

/** The app's settings, opened from the exit dialog: the category settings and the portal choice. */
class AppSettingsFragment : BaseFragment<FragmentAppSettingsBinding>(R.layout.fragment_app_settings) {

    override fun onCreateViewExtra() {
        // Each click navigates by an action id from this destination, so both actions must exist
        // on appSettingsFragment in the graph.
        binding.categories.setOnClickListener { NavigationUtils.navigate(this, R.id.action_appSettingsFragment_to_settingsFragment) }
        binding.portal.setOnClickListener { NavigationUtils.navigate(this, R.id.action_appSettingsFragment_to_portalChoiceFragment) }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        // Back always goes up the graph and leaves the callback enabled.
        findNavController().navigateUp()
    }
}

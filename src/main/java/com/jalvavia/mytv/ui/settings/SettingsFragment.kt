package com.jalvavia.mytv.ui.settings

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.ui.exit.FragmentActionClickListener
import com.jalvavia.base.BaseFragment
import com.pro.general.R
import databinding.FragmentSettingsBinding
import navigation.NavigationUtils

/**
 * The category settings: the movie and TV hide lists are screens of their own, the series hide
 * list is placed in [R.id.settings_frame_layout] of this screen.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(R.layout.fragment_settings) {

    override fun onCreateViewExtra() {
        binding.movieCategories.setOnClickListener { NavigationUtils.navigate(this, R.id.action_settingsFragment_to_movieCategoryHideListFragment) }
        binding.seriesCategories.setOnClickListener(FragmentActionClickListener(7, this))
        binding.tvCategories.setOnClickListener { NavigationUtils.navigate(this, R.id.action_settingsFragment_to_tvCategoryHideListFragment) }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        findNavController().navigateUp()
    }
}

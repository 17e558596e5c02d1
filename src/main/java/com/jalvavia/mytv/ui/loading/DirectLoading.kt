/*
 * Logs in to the portal whose URL comes from the Profile stored as JSON under "portalUrl", and
 * opens the TV screen once the login result carries a js path. The back button marks that stored
 * profile as logged out, writes it back, shows a snackbar and navigates to the login screen.
 */
package com.jalvavia.mytv.ui.loading

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.pro.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.stalker.api.ApiResult
import com.jalvavia.stalker.viewmodel.StalkerLoginVM
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDirectLoadingBinding
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import navigation.NavigationUtils

@AndroidEntryPoint
class DirectLoading : Hilt_DirectLoading<FragmentDirectLoadingBinding>(R.layout.fragment_direct_loading) {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation.
     */
    private val viewModel: StalkerLoginVM by viewModels()
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The login flow is observed as LiveData with viewLifecycleOwner, so delivery stops when
        // the view is destroyed.
        viewModel.login(
            json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl","")!!).url.toString()
        ).asLiveData().observe(viewLifecycleOwner){
            // Only Success acts; Failure, Initializing and Loading leave the screen as it is.
            when(it){
                is ApiResult.Failure -> {
                }
                is ApiResult.Initializing -> {
                }
                is ApiResult.Loading -> {
                }
                is ApiResult.Success -> {
                    it.data.apply {
                        // The path value itself is unused; it is a presence check. Data with js =
                        // null, or with a null path, keeps the user on this screen.
                        js?.path?.apply {
                            findNavController().navigate(R.id.action_directLoading_to_tvFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        // The portal failed to log in: store the profile with its login flag cleared
        val jsonString = sharedPreferences(requireContext()).getString("portalUrl","")
        val profile: Profile = json.decodeFromString(jsonString!!)
        // The decoded profile is changed in place before it is re-encoded, so the stored JSON gets
        // isLoggedIn = false.
        profile.apply {
            isLoggedIn = false
        }
        val preferences = sharedPreferences(requireContext())
        val encodedProfile = json.encodeToString(profile)
        // androidx edit applies the change asynchronously by default.
        preferences.edit {
            putString("portalUrl", encodedProfile)
        }
        Snackbar.make(requireView(), "Your portal can't login! Please check your portal's info", Snackbar.LENGTH_LONG).show()
        // Navigation follows the snackbar, which stays on the view it was attached to.
        NavigationUtils.navigate(
            this,
            R.id.action_directLoading_to_loginFragment
        )
    }
}

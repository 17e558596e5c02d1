/*
 * Decides whether to skip this login screen by decoding a Profile stored as JSON under the
 * "portalUrl" preference key and, if it is direct, going to one of two loading screens. Otherwise
 * a button click saves a fixed profile through ProfileVM, waits for DeviceVM's first emission,
 * stores that profile's JSON under the same key, then navigates to loading. The back key opens an
 * exit dialog instead.
 */
package com.jalvavia.mytv.ui.login

import android.view.KeyEvent
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pro.general.R
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import com.jalvavia.mytv.ui.login.viewmodel.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigationUtils
import databinding.FragmentMyTvUltraLoginBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.ui.exit.FragmentActionClickListener
import timber.log.Timber
import device.DeviceInfo

@AndroidEntryPoint
class MyTvUltraLoginFragment : Hilt_MyTvUltraLoginFragment<FragmentMyTvUltraLoginBinding>(R.layout.fragment_my_tv_ultra_login) {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Must be assigned before onViewCreatedExtra reads it, or Kotlin throws
     * UninitializedPropertyAccessException; the same holds for stalkerMac.
     */
    lateinit var deviceInfo: DeviceInfo
    lateinit var stalkerMac: String

    private val profileViewModel by viewModels<ProfileVM>()
    private val deviceViewModel by viewModels<DeviceVM>()



    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        super.onKeyDown(keyCode, event)
        // The superclass handler always runs first; only the back key adds the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true
            SimpleExitDialog().show(parentFragmentManager, "simpleExit")
        }
    }

    override fun onViewCreatedExtra() {
        binding.versionText.text = "Version:" + deviceInfo.version
        binding.macText.text = stalkerMac

        // Skip the login screen when a stored profile is marked as direct
        val profileDirect: Profile?
        try {
            // A missing or unparsable stored value makes decoding throw, so the catch below leaves
            // the login screen shown.
            val portalUrl = sharedPreferences(requireContext()).getString("portalUrl", "")
            profileDirect = json.decodeFromString<Profile>(portalUrl!!)
            val isDirect = json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl", "")!!).isDirect
            // A null isDirect throws here and is caught the same way.
            if (isDirect!!){
                // If isLoadingDirect is true, navigation goes to directLoading; if it is false or
                // null, it goes to loadingFragment.
                if (json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl", "")!!).isLoadingDirect == true) {
                        NavigationUtils.navigate(this, R.id.action_myTvUltraLoginFragment_to_directLoading) }
                    else {
                        NavigationUtils.navigate(this, R.id.action_myTvUltraLoginFragment_to_loadingFragment) }
                    }

        } catch (e: Exception) {
            // Logs only when a Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.e("There is no active connection: ${e.message}")
            }}


        // This profile has isDirect true, so once login stores it, the next onViewCreatedExtra
        // takes the skip path above.
        val profile = Profile(
            id = 1L,
            name = "Profile Mytv ULTRA",
            url = "https://stb.portal.example/c/",
            restPortalUrl = "https://stb.portal.example/portal.php",
            officialPortalUrl = "portal.php",
            type = ProfileType.FOURK_NL,
            isDirect = true
        )

        binding.profileButton.setOnClickListener {
            lifecycleScope.launch {
                loginWithProfile(this@MyTvUltraLoginFragment, profile)
            }
        }
        binding.actionButton.setOnClickListener(FragmentActionClickListener(1, this))
    }


    /**
     * Order matters: first() suspends until updateDeviceInfo's flow emits once, so the preference
     * is written and navigation happens only after that emission.
     */
    suspend fun loginWithProfile(fragment: MyTvUltraLoginFragment, profile: Profile) {
        fragment.profileViewModel.saveProfile(profile = profile)
        fragment.deviceViewModel.updateDeviceInfo(profile = profile).first()
        // The edit extension applies asynchronously by default.
        sharedPreferences(fragment.requireContext()).edit {
            val jsonProfile = json.encodeToString(profile)
            putString("portalUrl", jsonProfile)
        }

            NavigationUtils.navigate(fragment, R.id.action_myTvUltraLoginFragment_to_loadingFragment)

    }
}

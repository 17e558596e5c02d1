/*
 * Provides the shared base for login screens. Subclasses supply the server type, the list view
 * type and the abstract hooks, and this class wires the screen around them. onCreateViewExtra
 * fills the version and ID text, observes the connection flow, attaches click listeners that
 * receive this fragment and calls refresh. It then reads the stored portal profile from shared
 * preferences to decide whether to leave the screen. Back presses open an exit dialog, and every
 * app event triggers another refresh.
 */
package com.jalvavia.mytv.ui.login

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import com.pro.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.viewmodel.ProfileVM
import com.jalvavia.tvmanager.data.Profile
import action.ActionClickListener
import adapter.HorizontalProfileAdapter
import adapter.ProfileGridAdapter
import databinding.FragmentLoginBinding
import device.DeviceInfo
import event.AppEvent
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import navigation.NavigationUtils
import selection.SelectClickListener
import settings.SettingsClickListener

abstract class BaseLoginFragment : BaseFragment<FragmentLoginBinding>(R.layout.fragment_login) {
    lateinit var horizontalProfileAdapter: HorizontalProfileAdapter
    lateinit var profileAdapter: ProfileGridAdapter<Profile>
    /**
     * Read only when serverType is STALKER, and in that case it must be assigned before
     * onCreateViewExtra runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var stalkerMac: String
    /**
     * Read unconditionally for the version text, so it must be assigned before onCreateViewExtra
     * runs.
     */
    lateinit var deviceInfo: DeviceInfo
    abstract fun onDeviceChange()
    abstract fun onLoginComplete()
    abstract fun onProfileSelected()
    abstract val serverType: ServerType
    abstract val listViewType: ListViewType
    abstract fun onSettingsClicked()
    abstract fun refresh()
    abstract fun onRetry()
    abstract fun setupListeners()
    /**
     * activityViewModels scopes both view models to the host activity, so the helper classes
     * reaching them through this fragment share one instance per activity.
     */
    val profileVM by activityViewModels<ProfileVM>()
    val deviceVM by activityViewModels<DeviceVM>()
    companion object {
        const val ZERO = 0
    }

    init {
        val timer: CountDownTimer = object : CountDownTimer(1_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }.start()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateViewExtra() {
        binding.versionText.text = "Version: ${deviceInfo.version}"
        // asLiveData turns the flow into LiveData tied to viewLifecycleOwner, so observation stops
        // when the view is destroyed.
        profileVM.state.connectionRepository.connections().asLiveData().observe(viewLifecycleOwner, LoginDispatchObserver(ZERO, this))
        binding.loginButton.setOnClickListener(LoginClickListener(this, ZERO))
        binding.profileButton.setOnClickListener(SelectClickListener(1, this))
        binding.actionButton.setOnClickListener(ActionClickListener(1, this))
        binding.settingsButton.setOnClickListener(SettingsClickListener(4, this))
        binding.backupButton.setOnClickListener(LoginClickListener(this, 1))
        // Runs after all listeners are attached, so the subclass repopulates its content on every
        // view creation.
        refresh()
        when (serverType) {
            ServerType.STALKER -> binding.idText.text =
                "ID: $stalkerMac"

            else -> if (Timber.treeCount > ZERO) Timber.i("ServerType: $serverType")
        }
        // Leaves the login screen when the stored portal profile is marked active.
        try {
            val activeProfile =
                json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl", "")!!)
            val active = json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl", "")!!).active
            // A null active flag makes the !! throw, and the catch below handles it like a missing
            // or undecodable profile.
            if (active!!) {
                // needRefresh is cleared before navigating, so the loading route is taken only
                // once for each time the flag is set.
                if (sharedPreferences(requireContext()).getBoolean("needRefresh", false)) {
                    val editor = sharedPreferences(requireContext()).edit()
                    editor.putBoolean("needRefresh", false)
                    editor.apply()
                    NavigationUtils.navigate(this, R.id.action_loginFragment_to_loadingFragment)
                } else {
                    onLoginComplete()
                    NavigationUtils.navigate(this, 0)
                }
            }
        } catch (e: Exception) {
            // Logging is guarded by Timber.treeCount, as elsewhere in this class.
            if (Timber.treeCount > ZERO) Timber.i("There is no active connection: ${e.message}")
        }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        // The exit dialog is shown after super has handled the callback, on every back press on
        // this screen.
        SimpleExitDialog().show(parentFragmentManager, "simpleExit")
    }

    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        if (Timber.treeCount > ZERO) Timber.d(event.toString())
        // Any event, whatever its type, re-runs refresh.
        refresh()
    }
}

/*
 * Shared base for the loading screen. Subclasses supply the LoadingViewModel and decide how to
 * store a successful result. This class turns the view model's state and action flows into
 * logging, navigation, snackbars and a text update. Intents go out from startLoading and the back
 * button, and the answers come back through those flows, which are collected while the view is
 * started.
 */
package com.jalvavia.mytv.ui.loading

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.pro.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.tvmanager.data.Profile
import contract.LoadingAction
import contract.LoadingIntent
import contract.LoadingStatus
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoadingBinding
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import navigation.NavigationUtils

/**
 * Base Fragment class for Loading fragment, which handles Loading input screen
 */

@AndroidEntryPoint
abstract class BaseLoadingFragment : Hilt_BaseLoadingFragment<FragmentLoadingBinding>(R.layout.fragment_loading){

    /**
     * Called only from the Success branch with status.loginData, whose type is whatever the view
     * model put there, so implementations cast it themselves.
     */
    abstract fun saveLoginData(loginData: Any)

    /**
     * Fetched again at every dispatch and collection here, so they all reach one view model only
     * if each call returns the same instance, as LoadingFragment's viewModels() delegate does.
     */
    abstract fun loadingViewModel() : LoadingViewModel

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        val viewModel = loadingViewModel()
        // Hand the saved profile back to the view model with its login flag cleared
        val jsonString = sharedPreferences(requireContext()).getString("portalUrl", "")
        // copy leaves the stored preference untouched; only the view model gets isLoggedIn =
        // false, unlike DirectLoading, which writes the flag back to preferences.
        val profile = json.decodeFromString<Profile>(jsonString!!).copy(isLoggedIn = false)
        // SetProfile is dispatched before GoToLogin, so the view model receives the cleared
        // profile ahead of the login request.
        viewModel.dispatch(LoadingIntent.SetProfile(profile))
        loadingViewModel().dispatch(LoadingIntent.GoToLogin)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewExtra() {
        // collect does not return until the flow completes, so state and action each need their
        // own coroutine. launchWhenStarted pauses them while the view is below STARTED, and they
        // end with the view, so a recreated view does not add collectors.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loadingViewModel().state.collect { state ->
                when (val status = state.status) {
                    is LoadingStatus.Success -> {
                        // How and where the login data is stored is left entirely to the subclass.
                        saveLoginData(status.loginData)
                    }
                    LoadingStatus.Starting -> {
                        // Skips the log call when no Timber tree is planted.
                        if (Timber.treeCount > 0) {
                            Timber.i("Loading Fragment starting..")
                        }
                    }
                    else -> Unit
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loadingViewModel().action.collect { action ->
                when (action) {
                    LoadingAction.GoToLogin -> {
                        // Navigation happens only when the view model emits this action, not
                        // directly from an intent.
                        NavigationUtils.navigate(
                            this@BaseLoadingFragment,
                            R.id.action_loadingFragment_to_loginFragment
                        )
                    }

                    LoadingAction.GoToTV -> {
                        NavigationUtils.navigate(
                            this@BaseLoadingFragment,
                            R.id.action_loadingFragment_to_tvFragment
                        )
                    }
                    is LoadingAction.ShowError -> {
                        // The collector runs in the view's lifecycle scope, so requireView() has a
                        // view to attach the snackbar to.
                        Snackbar.make(requireView(), action.message.toString() , Snackbar.LENGTH_LONG).show()
                    }
                    is LoadingAction.LogD -> {
                        if (Timber.treeCount > 0) {
                            Timber.d(action.msg)
                        }
                    }
                    is LoadingAction.SetTextView -> {
                        // Catching here keeps a failed binding access or cast from ending the
                        // collector coroutine, which would stop every later action from being
                        // handled.
                        try{
                            (binding!! as FragmentLoadingBinding).logJs.text =  action.msg.toString()
                        }catch (e : Exception){
                            Timber.e(e)
                        }
                    }
                    else -> Unit
                }

            }
        }

    }

    /**
     * Only dispatches the intent; the screen changes when the view model answers with
     * LoadingAction.GoToTV above.
     */
    fun startLoading() {
        loadingViewModel().dispatch(LoadingIntent.GoToTV)
    }

}

/*
 * Concrete loading screen. It supplies a fragment-scoped LoadingViewModel to the base class and
 * stores the js path from a successful login.
 */
package com.jalvavia.mytv.ui.loading

import androidx.core.content.edit
import androidx.fragment.app.viewModels
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.stalker.api.model.profile.ProfileJs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.encodeToString

/**
 * Implemented Loading fragment, which handles Loading
 */

@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment() {

    private val viewModel : LoadingViewModel by viewModels()

    override fun loadingViewModel() = viewModel

    override fun saveLoginData(loginData: Any) {
        // Throws ClassCastException if the view model reports anything other than ProfileJs.
        val js = (loginData as ProfileJs).js
        // If js or path is null, toString() on the null yields the string "null", which is then
        // stored.
        val stalkerPath = js?.path.toString()
        val preferences = sharedPreferences(requireContext())
        // Encoding a String produces a JSON string literal, so a path abc is stored as "abc" with
        // quotes and must be read back as JSON.
        val encodedPath = json.encodeToString(stalkerPath)
        preferences.edit {
            putString("stalkerPath", encodedPath)
        }
    }

}

/*
 * Handles a profile pick by storing it as the shared selected profile, running the subclass hook
 * and then navigating. Because of this order, onProfileSelected already sees the new selection.
 */
package com.jalvavia.mytv.ui.login

import android.view.View
import com.jalvavia.tvmanager.data.Profile
import navigation.NavigationUtils

class ProfileSelectListener(private val fragment: BaseLoginFragment) : (Profile, View) -> Unit {
    override fun invoke(profile: Profile, view: View) {
        with(fragment) {
            profileVM.selectedProfile.value = profile
            onProfileSelected()
            NavigationUtils.navigate(this, 0)
        }
    }
}

package com.jalvavia.mytv.ui.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.ProfileRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** The saved connections (profiles) of the login screens and the one the user picked. */
class ProfileVM(profileRepository: ProfileRepository) : ViewModel() {
    /** Where the login screens read the saved connections from. */
    class State(val connectionRepository: ProfileRepository)

    val state = State(profileRepository)
    val selectedProfile = MutableStateFlow<Profile?>(null)

    /** Saves [profile] at once; the flow emits it, with its id, once it is stored. */
    fun saveProfile(profile: Profile): Flow<Profile> {
        val saved = viewModelScope.async { state.connectionRepository.saveProfile(profile).first() }
        return flow { emit(saved.await()) }
    }
}

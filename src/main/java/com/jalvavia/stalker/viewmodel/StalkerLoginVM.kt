/*
 * Hands the login straight to the repository. The flow is cold, so each collection does a new
 * handshake and profile request.
 */
package com.jalvavia.stalker.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.stalker.api.ApiResult
import com.jalvavia.stalker.api.model.profile.ProfileJs
import com.jalvavia.stalker.repository.StalkerRepository
import kotlinx.coroutines.flow.Flow

/** The direct login to a Stalker portal. */
class StalkerLoginVM(private val repository: StalkerRepository) : ViewModel() {
    fun login(portal: String): Flow<ApiResult<ProfileJs>> = repository.login(portal)
}

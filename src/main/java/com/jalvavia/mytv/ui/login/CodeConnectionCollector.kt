/*
 * Turns each Resource state of a device code lookup into snackbar feedback on the fragment's view.
 * On SUCCESS it also builds one inactive, non-deleted STALKER Profile per returned connection and
 * saves them through the fragment's profile view model.
 */
package com.jalvavia.mytv.ui.login

import com.google.android.material.snackbar.Snackbar
import com.jalvavia.device.api.model.code.CodeConnection
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import resource.Resource
import resource.Status

class CodeConnectionCollector(private val fragment: BaseLoginFragment) :
    FlowCollector<Resource<CodeConnection>> {
    override suspend fun emit(value: Resource<CodeConnection>) {
        when (value.status) {
            Status.SUCCESS -> {
                // data or its list may be null, and then the snackbar reads "Found null
                // connections..." and no profiles are built.
                val connections = value.data?.connections
                Snackbar.make(
                    fragment.requireView(),
                    "Found ${connections?.size} connections...",
                    Snackbar.LENGTH_LONG
                ).show()
                val profiles = mutableListOf<Profile>()
                // Names use a one-based index: with three connections they become Stalker
                // Connection 1, 2 and 3.
                connections?.forEachIndexed { index, connection ->
                    profiles += Profile(
                        name = "Stalker Connection ${index + 1}",
                        url = connection.portal.toString(),
                        userAgent = connection.username.toString(),
                        referrer = connection.password.toString(),
                        type = ProfileType.STALKER,
                        active = false,
                        deleted = false
                    )
                }
                Snackbar.make(
                    fragment.requireView(),
                    "Adding Connections...",
                    Snackbar.LENGTH_LONG
                ).show()
                // Each save flow is collected to completion before the next begins, so profiles
                // are saved in list order and emit returns only after all are saved.
                profiles.forEach { fragment.profileVM.saveProfile(it).collect() }
            }

            Status.ERROR -> {
                Snackbar.make(
                    fragment.requireView(),
                    "Can't backup connections!",
                    Snackbar.LENGTH_LONG
                ).show()
                // Unlike the fragment's logging, this call is not guarded by Timber.treeCount.
                Timber.e(value.message)
            }

            Status.LOADING -> {
                Snackbar.make(fragment.requireView(), "Checking Backup...", Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }
}

package com.jalvavia.device.repository

import com.jalvavia.device.api.DeviceApi
import com.jalvavia.device.api.model.code.CodeConnection
import com.jalvavia.stalker.api.ApiClients
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.db.ProfileDao
import device.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonNull
import resource.Resource
import resource.Status
import timber.log.Timber

/**
 * The device server (a profile's [Profile.restPortalUrl]): sends this device's info with the profile's
 * connection, and reads back the connections backed up for this device's MAC.
 */
class DeviceRepository(val deviceInfo: DeviceInfo, private val profileDao: ProfileDao) {
    @Volatile
    private var server: String? = null

    private fun api(url: String) = ApiClients.create(url, DeviceApi::class.java)

    /** The server last used, else that of the newest saved profile naming one. */
    private suspend fun server() = server ?: profileDao.getProfiles().lastOrNull { !it.restPortalUrl.isNullOrBlank() }?.restPortalUrl

    /** Emits LOADING first when [loading], then SUCCESS with the result or ERROR. */
    private fun <T> resource(loading: Boolean = true, block: suspend () -> T): Flow<Resource<T>> = flow {
        if (loading) emit(Resource.loading())
        emit(try {
            Resource.success(block())
        } catch (e: Exception) {
            Timber.e(e, "device server")
            Resource(Status.ERROR, null, e.message)
        })
    }

    /** The backed-up connections of this device. */
    fun codes(): Flow<Resource<CodeConnection>> = resource {
        val url = server() ?: error("No device server known")
        val js = api(url).codes(url, mapOf("type" to "device", "action" to "codes", "mac" to deviceInfo.mac))["js"] ?: JsonNull
        ApiClients.json.decodeFromJsonElement(CodeConnection.serializer(), js)
    }

    /** Sends this device's info and [profile]'s connection to the profile's device server; emits once, when done. */
    fun updateDeviceInfo(profile: Profile): Flow<Resource<DeviceInfo>> = resource(loading = false) {
        val url = profile.restPortalUrl ?: error("The profile names no device server")
        server = url
        api(url).updateDeviceInfo(url, mapOf(
            "type" to "device", "action" to "update", "mac" to deviceInfo.mac, "version" to deviceInfo.version,
            "model" to deviceInfo.model, "portal" to profile.url.toString(),
            "username" to profile.userAgent.orEmpty(), "password" to profile.referrer.orEmpty(),
        ))
        deviceInfo
    }
}

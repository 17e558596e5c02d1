package com.jalvavia.tvmanager.data

import kotlinx.serialization.Serializable

/** The kind of portal a profile logs in to. */
@Serializable
enum class ProfileType { STALKER, FOURK_NL }

/**
 * A portal connection the user can log in with. [url] is the Stalker portal address (".../c/"), the
 * base of every portal call; [restPortalUrl] is the device server's address.
 */
@Serializable
data class Profile(
    @JvmField val id: Long? = null,
    val name: String? = null,
    val url: String? = null,
    val restPortalUrl: String? = null,
    val officialPortalUrl: String? = null,
    val userAgent: String? = null,
    val referrer: String? = null,
    val type: ProfileType = ProfileType.STALKER,
    @JvmField var active: Boolean? = null,
    val deleted: Boolean = false,
    val isDirect: Boolean? = null,
    val isLoadingDirect: Boolean? = null,
    var isLoggedIn: Boolean = false,
)

package com.jalvavia.stalker.api.model.profile

import kotlinx.serialization.Serializable

/** The portal's answer to get_profile. */
@Serializable
data class ProfileJs(val js: Js? = null)

/** The account; [path] is the portal's API path, used for the calls after login. */
@Serializable
data class Js(val id: String? = null, val name: String? = null, val mac: String? = null, val path: String? = null)

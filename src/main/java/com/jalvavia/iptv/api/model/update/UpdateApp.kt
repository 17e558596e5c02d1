package com.jalvavia.iptv.api.model.update

import kotlinx.serialization.Serializable

/** The update server's answer: the newest version and whether it is newer than the one sent. */
@Serializable
data class UpdateApp(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val url: String? = null,
    val changes: String? = null,
    val update: Boolean = false,
)

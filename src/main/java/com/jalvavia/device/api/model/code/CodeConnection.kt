package com.jalvavia.device.api.model.code

import kotlinx.serialization.Serializable

/** The connections the device server has backed up for one device, under its backup [code]. */
@Serializable
data class CodeConnection(val code: String? = null, val connections: List<Connection>? = null)

@Serializable
data class Connection(val portal: String? = null, val username: String? = null, val password: String? = null)

package com.jalvavia.player

import kotlinx.serialization.Serializable

/** How ExoPlayer decodes: with the device's (hardware) decoders, or preferring software ones. */
@Serializable
enum class PlayerType { HARDWARE, SOFTWARE }

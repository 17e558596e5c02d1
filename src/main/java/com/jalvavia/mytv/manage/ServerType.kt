/*
 * Three server kinds; their ordinals follow this order, with STALKER at 0.
 */
package com.jalvavia.mytv.manage

enum class ServerType { STALKER, MYTV_ULTRA_NL, LIVING }

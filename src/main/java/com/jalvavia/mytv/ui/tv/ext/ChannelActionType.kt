/*
 * Kinds of per-channel actions: lock, unlock, or mark favourite.
 */
package com.jalvavia.mytv.ui.tv.ext

enum class ChannelActionType { LOCK_CHANNEL, UNLOCK_CHANNEL, FAV_CHANNEL }

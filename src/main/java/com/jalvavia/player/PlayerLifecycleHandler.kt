package com.jalvavia.player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import smartplayer.SmartExoPlayer

/** Pauses [player] while its screen is stopped, resumes it on return and releases it with the view. */
class PlayerLifecycleHandler(private val player: SmartExoPlayer) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = player.resume()

    override fun onStop(owner: LifecycleOwner) = player.pause()

    override fun onDestroy(owner: LifecycleOwner) = player.release()
}

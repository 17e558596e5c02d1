package com.jalvavia.mytv

import android.app.Application
import timber.log.Timber

/** The Application: builds the app's objects once; view models and fragments take them from here. */
class App : Application() {
    /** Everything built at start, looked up by type. */
    val services = mutableListOf<Any>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // The data layer: database, portal and device clients, repositories, this device's info.
        with(AppContainer(this)) {
            services.addAll(listOf(
                this, deviceInfo, database, stalkerRepository, profileRepository, categorySortRepository, categoryRepository,
                tvRepository, watchHistoryRepository, seriesHistoryRepository, favouriteRepository, deviceRepository,
            ))
        }
    }

    /** The object of [type] that the app built, the Application itself, or null. */
    fun find(type: Class<*>): Any? = if (type.isInstance(this)) this else services.firstOrNull { type.isInstance(it) }

    companion object {
        lateinit var instance: App
    }
}

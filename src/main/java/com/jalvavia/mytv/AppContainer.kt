/*
 * Builds the app's data objects in dependency order and wires shared ones together: the device MAC
 * goes to the portal repository, and one CategoryDao serves both category sorting and the TV
 * repository. get keeps one container per process, built lazily from the application context;
 * calling the constructor directly makes another.
 */
package com.jalvavia.mytv

import android.content.Context
import app.update.UpdateService
import com.jalvavia.device.repository.DeviceRepository
import com.jalvavia.stalker.api.ApiClients
import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.db.AppDatabase
import com.jalvavia.tvmanager.db.CategoryDao
import com.jalvavia.tvmanager.db.ChannelDao
import com.jalvavia.tvmanager.db.FavouriteDao
import com.jalvavia.tvmanager.db.ProfileDao
import com.jalvavia.tvmanager.db.SeriesHistoryDao
import com.jalvavia.tvmanager.db.SortDao
import com.jalvavia.tvmanager.db.WatchHistoryDao
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.CategorySortRepository
import com.jalvavia.tvmanager.repository.FavouriteRepository
import com.jalvavia.tvmanager.repository.ProfileRepository
import com.jalvavia.tvmanager.repository.SeriesHistoryRepository
import com.jalvavia.tvmanager.repository.TvRepository
import com.jalvavia.tvmanager.repository.WatchHistoryRepository
import device.DeviceInfo

/** The app's data objects, built once from a Context: database, portal and device clients, repositories. */
class AppContainer(context: Context, databaseName: String? = "mytv.db") {
    /**
     * Initializers run top to bottom, so this must stay above the repositories that read its MAC.
     */
    val deviceInfo = DeviceInfo.of(context)
    val stalkerMac: String get() = deviceInfo.mac
    val database = AppDatabase(context.applicationContext, databaseName)

    val stalkerRepository = StalkerRepository(deviceInfo.mac)
    val profileRepository = ProfileRepository(ProfileDao(database))
    val categorySortRepository = CategorySortRepository(CategoryDao(database), SortDao(database))
    val categoryRepository = CategoryRepository(categorySortRepository, stalkerRepository)
    /**
     * Reuses the DAO held by categorySortRepository, so both repositories share one CategoryDao.
     */
    val tvRepository = TvRepository(categorySortRepository.categoryDao, ChannelDao(database), stalkerRepository)
    val watchHistoryRepository = WatchHistoryRepository(WatchHistoryDao(database))
    val seriesHistoryRepository = SeriesHistoryRepository(SeriesHistoryDao(database))
    val favouriteRepository = FavouriteRepository(FavouriteDao(database), stalkerRepository)
    /**
     * Takes the DAO held by profileRepository rather than building a second one.
     */
    val deviceRepository = DeviceRepository(deviceInfo, profileRepository.profileDao)

    /** The update server at [address] (its calls name their own URL). */
    fun updateService(address: String): UpdateService = ApiClients.create(address, UpdateService::class.java)

    companion object {
        // Volatile plus the second check inside synchronized means get creates at most one
        // container, even when threads race.
        @Volatile
        private var instance: AppContainer? = null

        /** The one container of the application. */
        fun get(context: Context): AppContainer =
            instance ?: synchronized(this) { instance ?: AppContainer(context.applicationContext).also { instance = it } }
    }
}

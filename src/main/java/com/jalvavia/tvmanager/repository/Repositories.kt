/*
 * Provides data access for saved profiles, live-TV channels, watch and series history, and
 * favourite movies and series. Each class wraps its DAO and, where it talks to the portal, a
 * StalkerRepository. Channel and favourite DAO calls are keyed by the profile id as text, and
 * portal calls made for a profile take its url as text. Favourite changes are stored in the
 * database first and only then sent to the portal, so an exception from the portal call leaves the
 * local change in place. Favourite movies and series are kept in the database as JSON text and
 * decoded when read.
 */
package com.jalvavia.tvmanager.repository

import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.db.CategoryDao
import com.jalvavia.tvmanager.db.ChannelDao
import com.jalvavia.tvmanager.db.FavouriteDao
import com.jalvavia.tvmanager.db.ProfileDao
import com.jalvavia.tvmanager.db.SeriesHistoryDao
import com.jalvavia.tvmanager.db.WatchHistoryDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The saved connections (profiles). */
class ProfileRepository(val profileDao: ProfileDao) {
    /**
     * Emits whatever the DAO's flow emits, with no mapping or caching here.
     */
    fun connections(): Flow<List<Profile>> = profileDao.profiles()

    /** Stores the profile when collected; emits it with its id. */
    fun saveProfile(profile: Profile): Flow<Profile> = flow { emit(profileDao.save(profile)) }

    /** [saveProfile] for a caller that hands its own continuation: returns COROUTINE_SUSPENDED or Unit. */
    fun save(profile: Profile, continuation: Continuation<Unit>): Any? =
        suspend { profileDao.save(profile); Unit }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Live TV: the categories ([categorySource]) and channels stored for a profile, and their streams. */
class TvRepository(val categorySource: CategoryDao, val channelDao: ChannelDao, private val stalker: StalkerRepository) {
    /** Fetches every channel and the device's favourites from the portal and stores them. */
    suspend fun refreshChannels(profile: Profile): List<Channel> {
        // Both portal calls use this url. Favourites are fetched first so that each channel can be
        // flagged as it is mapped.
        val url = profile.url.toString()
        val favourites = stalker.getFavouriteChannelIds(url)
        // A channel is flagged as a favourite when its id is among the portal's favourite ids. For
        // example, ids 5 and 9 flag channels 5 and 9 and clear the flag on every other channel.
        val channels = stalker.getAllChannels(url).map { it.copy(favourite = it.id in favourites) }
        // The channels are saved under the profile id as text, with their favourite flags already
        // set.
        channelDao.saveChannels(profile.id.toString(), channels)
        // After the save, sets the flag on the stored row for each favourite id the portal
        // returned.
        favourites.forEach { channelDao.setFavourite(profile.id.toString(), it, true) }
        // Returns the list as fetched and flagged, not re-read from the database.
        return channels
    }

    /**
     * Reads from the database only and fetches nothing, so the channels must have been stored
     * earlier, for example by refreshChannels.
     */
    suspend fun getChannels(profile: Profile, category: Category): List<Channel> =
        channelDao.getChannels(profile.id.toString(), category.id)

    /**
     * Goes straight to the portal with the url given; no profile is involved.
     */
    suspend fun getStreamLink(url: String, cmd: String, path: String?): String = stalker.getStreamLink(url, cmd, path)

    /**
     * Changes only the stored row; the portal is not told.
     */
    suspend fun setLocked(profile: Profile, channel: Channel, locked: Boolean) =
        channelDao.setLocked(profile.id.toString(), channel.id.toString(), locked)

    /** Stores the favourite state and sends the device's favourite list to the portal. */
    suspend fun setFavourite(profile: Profile, channel: Channel, favourite: Boolean) {
        // The flag is stored first so that the list read on the next line already includes this
        // change.
        channelDao.setFavourite(profile.id.toString(), channel.id.toString(), favourite)
        // The portal receives the profile's whole favourite list, not just this channel, and
        // channels with a null id are dropped from it.
        stalker.setFavouriteChannels(profile.url.toString(), channelDao.getFavourites(profile.id.toString()).mapNotNull { it.id })
    }

    /**
     * Only the stored order changes; nothing is sent to the portal.
     */
    suspend fun savePositions(profile: Profile, channels: List<Channel>) = channelDao.savePositions(profile.id.toString(), channels)
}

/**
 * Holds only its DAO, which callers use directly.
 */
class WatchHistoryRepository(val watchHistoryDao: WatchHistoryDao)

/**
 * Likewise holds only its DAO.
 */
class SeriesHistoryRepository(val seriesHistoryDao: SeriesHistoryDao)

/** Favourite movies and series: kept in the database and on the portal. */
class FavouriteRepository(val favouriteDao: FavouriteDao, private val stalker: StalkerRepository) {
    /**
     * Decoding skips JSON keys that Movie or Series do not declare, so stored text with extra
     * fields still reads back.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun setFavourite(profile: Profile, movie: Movie, favourite: Boolean) {
        // The movie id is stored and sent as text.
        val id = movie.id.toString()
        // Adding stores the movie as JSON; removing deletes by type and id.
        if (favourite) favouriteDao.addFavourite(profile.id.toString(), CategoryType.MOVIE, id, json.encodeToString(Movie.serializer(), movie))
        else favouriteDao.deleteFavourite(profile.id.toString(), CategoryType.MOVIE, id)
        // The portal is told after the database, so if this call throws, the local change stays.
        stalker.setFavourite(profile.url.toString(), CategoryType.MOVIE, id, favourite)
    }

    /**
     * Works like the movie form, except that the series id is used as it is.
     */
    suspend fun setFavourite(profile: Profile, series: Series, favourite: Boolean) {
        if (favourite) favouriteDao.addFavourite(profile.id.toString(), CategoryType.SERIES, series.id, json.encodeToString(Series.serializer(), series))
        else favouriteDao.deleteFavourite(profile.id.toString(), CategoryType.SERIES, series.id)
        stalker.setFavourite(profile.url.toString(), CategoryType.SERIES, series.id, favourite)
    }

    /**
     * Each stored text is decoded with Movie's serializer, and one text that fails to decode
     * throws and ends the whole read.
     */
    suspend fun getFavouriteMovies(profile: Profile): List<Movie> =
        favouriteDao.getFavourites(profile.id.toString(), CategoryType.MOVIE).map { json.decodeFromString(Movie.serializer(), it) }

    /**
     * Decodes each stored text with Series' serializer in the same way.
     */
    suspend fun getFavouriteSeries(profile: Profile): List<Series> =
        favouriteDao.getFavourites(profile.id.toString(), CategoryType.SERIES).map { json.decodeFromString(Series.serializer(), it) }
}

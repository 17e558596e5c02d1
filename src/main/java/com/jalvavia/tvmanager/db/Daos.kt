/*
 * Data access over AppDatabase, one class per table. Model objects become rows through values and
 * come back through the Cursor helpers. Reads go through query and changes through write, so the
 * observed profile and favourite flows read again after any change. Categories and channels are
 * keyed by an account string plus the portal id. Saving a portal list inserts missing rows with
 * default state, then refreshes the portal fields and positions, so lock, hidden and favourite
 * flags survive a reload. Channels, profiles, series history and favourites also keep an object as
 * JSON in a data column.
 */
package com.jalvavia.tvmanager.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.sort.CategorySort
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Ignores unknown keys, so stored JSON with keys the classes no longer have still decodes.
 */
private val json = Json { ignoreUnknownKeys = true }

/** Categories per account (a profile id) and type, with the app's lock, hidden and favourite state. */
class CategoryDao(private val db: AppDatabase) {
    /**
     * Arguments follow Category's constructor order. bool turns a NULL protected column into
     * false. The type column must hold a CategoryType name, or valueOf throws.
     */
    private fun row(c: Cursor) = Category(
        c.str("id"), c.str("name"), c.str("profile"), c.str("alias"), c.bool("protected"),
        CategoryType.valueOf(c.str("type")!!), c.bool("locked"), c.bool("hidden"), c.bool("favourite"), c.long("position")?.toInt()
    )

    /**
     * rowid breaks ties. Rows with the same position, including NULL (which sorts first), fall
     * back to insertion order.
     */
    private val order = " ORDER BY position, rowid"

    /**
     * Removes every category type of the account in one transaction.
     */
    suspend fun deleteCategories(name: String) = db.write { it.delete("categories", "profile = ?", arrayOf(name)) }

    /** Every stored category, hidden ones too. */
    suspend fun getLocalCategories(name: String, type: CategoryType): List<Category> =
        db.query("SELECT * FROM categories WHERE profile = ? AND type = ?$order", name, type.name, row = ::row)

    /** The categories whose hidden state is [hidden]. */
    suspend fun getCategories(name: String, type: CategoryType = CategoryType.TV, hidden: Boolean = false): List<Category> =
        db.query("SELECT * FROM categories WHERE profile = ? AND type = ? AND hidden = ?$order", name, type.name, if (hidden) "1" else "0", row = ::row)

    /** Stores the portal's categories in their order, keeping the state of ones already stored. */
    suspend fun saveCategories(name: String, categories: List<Category>) = db.write { d ->
        categories.forEachIndexed { i, c ->
            val key = values("profile" to name, "type" to c.type.name, "id" to c.id)
            // Creates the row, with lock, hidden and favourite at 0, only when (profile, type, id)
            // is new. An existing row is left as it is.
            d.insertWithOnConflict("categories", null, key, CONFLICT_IGNORE)
            // Then overwrites only the portal's columns and the list index. For a list of three,
            // positions become 0, 1 and 2, while the stored flags stay.
            d.update("categories", values("name" to c.name, "alias" to c.alias, "protected" to (c.isProtected == true), "position" to i),
                "profile = ? AND type = ? AND id = ?", arrayOf(name, c.type.name, c.id))
        }
    }

    /** Writes lock, hidden and favourite state of each category back. */
    suspend fun updateState(name: String, categories: List<Category>) = db.write { d ->
        categories.forEach { c ->
            d.update("categories", values("locked" to (c.isLocked == true), "hidden" to (c.isHidden == true), "favourite" to (c.favourite == true)),
                "profile = ? AND type = ? AND id = ?", arrayOf(name, c.type.name, c.id))
        }
    }

    /**
     * Sets the hidden flag of every category of one type for the account at once.
     */
    suspend fun setAllHidden(name: String, type: CategoryType, hidden: Boolean) = db.write {
        it.update("categories", values("hidden" to hidden), "profile = ? AND type = ?", arrayOf(name, type.name))
    }
}

/** The stored category orders, one per account name and type. */
class SortDao(private val db: AppDatabase) {
    /**
     * Drops the account's orders of every type.
     */
    suspend fun deleteSortByName(name: String) = db.write { it.delete("category_sort", "name = ?", arrayOf(name)) }

    suspend fun deleteSort(name: String, type: CategoryType) =
        db.write { it.delete("category_sort", "name = ? AND type = ?", arrayOf(name, type.name)) }

    /**
     * Reads and decodes the whole row just to test that it exists.
     */
    suspend fun hasSort(name: String, type: CategoryType) = getSort(name, type) != null

    /** Stores [sort], replacing the one of its name and type. */
    suspend fun saveSort(sort: CategorySort) = db.write {
        // The UNIQUE (name, type) constraint makes REPLACE remove the pair's older row before
        // inserting. A sort with a null id therefore gets a new autoincremented id. The names list
        // is stored as a JSON array, or NULL.
        it.insertWithOnConflict("category_sort", null, values(
            "id" to sort.id, "name" to sort.name, "type" to sort.type.name,
            "names" to sort.categoryNames?.let { n -> json.encodeToString(ListSerializer(String.serializer()), n) }
        ), CONFLICT_REPLACE)
    }

    /**
     * A NULL names column gives a null list. Without a row the result is null.
     */
    suspend fun getSort(name: String, type: CategoryType): CategorySort? =
        db.query("SELECT * FROM category_sort WHERE name = ? AND type = ?", name, type.name) { c ->
            CategorySort(c.long("id"), name, type, c.str("names")?.let { json.decodeFromString(ListSerializer(String.serializer()), it) })
        }.firstOrNull()
}

/** Live-TV channels per profile id, in their stored order, with lock and favourite state. */
class ChannelDao(private val db: AppDatabase) {
    /**
     * Decodes the stored JSON, then takes state and position from the columns. setLocked,
     * setFavourite and savePositions change those columns without touching the JSON.
     */
    private fun row(c: Cursor) = json.decodeFromString(Channel.serializer(), c.str("data")!!)
        .copy(isLocked = c.bool("locked"), isHidden = c.bool("hidden"), favourite = c.bool("favourite"), position = c.long("position")?.toInt())

    /** Replaces the profile's channels with [channels], keeping the state of those already stored. */
    suspend fun saveChannels(profileId: String, channels: List<Channel>) = db.write { d ->
        val kept = channels.mapNotNull { it.id }
        // First deletes the profile's stored channels whose ids are not in the new list, together
        // with their state. Channels with a null id add nothing to the kept ids.
        d.query("channels", arrayOf("id"), "profile = ?", arrayOf(profileId), null, null, null).use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }.filter { it !in kept }.forEach { d.delete("channels", "profile = ? AND id = ?", arrayOf(profileId, it)) }
        // Uses the same insert-then-update steps as categories. A new channel starts with flags at
        // 0 and an empty data column, which the update right after fills.
        channels.forEachIndexed { i, ch ->
            d.insertWithOnConflict("channels", null, values("profile" to profileId, "id" to ch.id, "data" to ""), CONFLICT_IGNORE)
            // The JSON written here carries the incoming object's flags. row reads the flags from
            // the columns instead, so the stored state wins.
            d.update("channels", values("category" to ch.categoryId, "position" to i, "data" to json.encodeToString(Channel.serializer(), ch)),
                "profile = ? AND id = ?", arrayOf(profileId, ch.id))
        }
    }

    /** The channels of one category, or all of them. */
    suspend fun getChannels(profileId: String, categoryId: String? = null): List<Channel> =
        if (categoryId == null) db.query("SELECT * FROM channels WHERE profile = ? ORDER BY position", profileId, row = ::row)
        else db.query("SELECT * FROM channels WHERE profile = ? AND category = ? ORDER BY position", profileId, categoryId, row = ::row)

    /**
     * Favourites across all categories of the profile, in stored order.
     */
    suspend fun getFavourites(profileId: String): List<Channel> =
        db.query("SELECT * FROM channels WHERE profile = ? AND favourite = 1 ORDER BY position", profileId, row = ::row)

    /**
     * Each setter changes a single column of one row. No row changes when the id is not stored,
     * but observers still wake.
     */
    suspend fun setLocked(profileId: String, channelId: String, locked: Boolean) = set(profileId, channelId, "locked" to locked)
    suspend fun setFavourite(profileId: String, channelId: String, favourite: Boolean) = set(profileId, channelId, "favourite" to favourite)

    private suspend fun set(profileId: String, channelId: String, value: Pair<String, Any?>) =
        db.write { it.update("channels", values(value), "profile = ? AND id = ?", arrayOf(profileId, channelId)) }

    /** Renumbers [channels] in the given order, after the positions of the others. */
    suspend fun savePositions(profileId: String, channels: List<Channel>) = db.write { d ->
        channels.forEachIndexed { i, ch -> d.update("channels", values("position" to i), "profile = ? AND id = ?", arrayOf(profileId, ch.id)) }
    }
}

/** The saved connections. */
class ProfileDao(private val db: AppDatabase) {
    /**
     * Autoincremented ids grow with each insert, so profiles list in creation order.
     */
    private val all = "SELECT * FROM profiles ORDER BY id"
    /**
     * The id comes from the row's column, which replaces any id inside the JSON.
     */
    private fun row(c: Cursor) = json.decodeFromString(Profile.serializer(), c.str("data")!!).copy(id = c.long("id"))

    /** Stores [profile] (a new row when it has no id) and returns it with its id. */
    suspend fun save(profile: Profile): Profile = db.write { d ->
        val id = profile.id ?: d.insertOrThrow("profiles", null, values("data" to "{}"))
        // A profile without an id first gets a placeholder row, to obtain its autoincremented id.
        // The copy carrying that id is then written over it with REPLACE, inside the same
        // transaction. A profile that already has an id is written under it directly.
        profile.copy(id = id).also {
            d.insertWithOnConflict("profiles", null, values("id" to id, "data" to json.encodeToString(Profile.serializer(), it)), CONFLICT_REPLACE)
        }
    }

    /**
     * Includes profiles flagged deleted; profiles() filters those out.
     */
    suspend fun getProfiles(): List<Profile> = db.query(all, row = ::row)

    /** The profiles not deleted, again after every change. */
    fun profiles(): Flow<List<Profile>> = db.observe { getProfiles().filter { !it.deleted } }

    /**
     * Removes the row itself, unlike the deleted flag, which only hides the profile from
     * profiles().
     */
    suspend fun delete(id: Long) = db.write { it.delete("profiles", "id = ?", arrayOf(id.toString())) }
}

/**
 * Movie progress, one row per (user_id, movie_id), replaced on every save.
 */
class WatchHistoryDao(private val db: AppDatabase) {
    /**
     * watched is read with `!!`; the table's NOT NULL on watched backs it.
     */
    private fun row(c: Cursor) = MovieWatchHistory(c.str("movie_id"), c.str("user_id")!!, c.long("position"), c.long("duration"), c.long("watched")!!.toInt())

    suspend fun getWatchHistory(userId: String, movieId: String): MovieWatchHistory? =
        db.query("SELECT * FROM watch_history WHERE user_id = ? AND movie_id = ?", userId, movieId, row = ::row).firstOrNull()

    /** The profile's movies, last watched first. */
    suspend fun getWatchHistories(userId: String): List<MovieWatchHistory> =
        db.query("SELECT * FROM watch_history WHERE user_id = ? ORDER BY time DESC", userId, row = ::row)

    suspend fun saveWatchHistory(history: MovieWatchHistory) = db.write {
        // REPLACE overwrites the pair's row and stamps the current time, which orders
        // getWatchHistories.
        it.insertWithOnConflict("watch_history", null, values(
            "user_id" to history.userId, "movie_id" to history.movieId.toString(), "position" to history.position,
            "duration" to history.duration, "watched" to history.watched, "time" to System.currentTimeMillis()
        ), CONFLICT_REPLACE)
    }
}

/**
 * The episode reached, one row per profile and series; saving again replaces it.
 */
class SeriesHistoryDao(private val db: AppDatabase) {
    /**
     * The table's NOT NULL constraints back every `!!` here.
     */
    private fun row(c: Cursor) = SeriesHistory(c.str("profile_id")!!, c.str("series_id")!!, c.str("season")!!, c.str("episode_id")!!, c.long("episode_index")!!.toInt())

    suspend fun getHistory(profileId: String, seriesId: String): SeriesHistory? =
        db.query("SELECT * FROM series_history WHERE profile_id = ? AND series_id = ?", profileId, seriesId, row = ::row).firstOrNull()

    /** The profile's series, last watched first. */
    suspend fun getHistories(profileId: String): List<SeriesHistory> =
        db.query("SELECT * FROM series_history WHERE profile_id = ? ORDER BY time DESC", profileId, row = ::row)

    /** [data] is the series as JSON, for the list of recent series. */
    suspend fun saveHistory(history: SeriesHistory, data: String? = null) = db.write {
        // REPLACE keeps one row per (profile_id, series_id) and refreshes time. A save without
        // data writes NULL, which drops the series from getRecentSeries until a save with data.
        it.insertWithOnConflict("series_history", null, values(
            "profile_id" to history.profileId, "series_id" to history.seriesId, "season" to history.season,
            "episode_id" to history.episodeId, "episode_index" to history.episodeIndex, "time" to System.currentTimeMillis(),
            "data" to data
        ), CONFLICT_REPLACE)
    }

    /** The JSON of the profile's series, last watched first. */
    suspend fun getRecentSeries(profileId: String): List<String> =
        db.query("SELECT data FROM series_history WHERE profile_id = ? AND data IS NOT NULL ORDER BY time DESC", profileId) { it.str("data")!! }
}

/** Favourite movies and series per profile id; [data] holds the item as JSON. */
class FavouriteDao(private val db: AppDatabase) {
    suspend fun addFavourite(userId: String, type: CategoryType, itemId: String, data: String?) = db.write {
        // Adding an item again replaces its row. The fresh time moves it to the front of
        // getFavourites.
        it.insertWithOnConflict("favourites", null, values(
            "profile_id" to userId, "type" to type.name, "item_id" to itemId, "data" to data, "time" to System.currentTimeMillis()
        ), CONFLICT_REPLACE)
    }

    /**
     * Deleting an item that is not stored changes nothing but still wakes observers.
     */
    suspend fun deleteFavourite(userId: String, type: CategoryType, itemId: String) =
        db.write { it.delete("favourites", "profile_id = ? AND type = ? AND item_id = ?", arrayOf(userId, type.name, itemId)) }

    /** The items' JSON, newest first. */
    suspend fun getFavourites(userId: String, type: CategoryType): List<String> =
        db.query("SELECT data FROM favourites WHERE profile_id = ? AND type = ? ORDER BY time DESC", userId, type.name) { it.str("data") ?: "" }

    /** Whether the item is a favourite, again after every change. */
    fun isFavourite(userId: String, itemId: String, type: CategoryType = CategoryType.MOVIE): Flow<Boolean?> = db.observe {
        // Maps each matching row to true and tests whether there is any. The flow emits only when
        // the answer flips, never null.
        db.query("SELECT 1 FROM favourites WHERE profile_id = ? AND type = ? AND item_id = ?", userId, type.name, itemId) { true }.isNotEmpty()
    }
}

/*
 * Opens one SQLite file, or an in-memory database when name is null, holding all app tables. It
 * gives the DAOs three helpers. query runs a raw select on the IO dispatcher and maps each row.
 * write runs a block inside one transaction. observe runs a read again after writes. A write
 * counter ties these together: every write bumps it, and observed flows turn each new count into a
 * fresh read. The file-level helpers turn Kotlin values into ContentValues and read nullable
 * columns from a cursor.
 */
package com.jalvavia.tvmanager.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The app's one SQLite database. [name] null keeps it in memory. */
class AppDatabase(context: Context, name: String? = "mytv.db") : SQLiteOpenHelper(context, name, null, 1) {
    /** Counts writes, so that observed queries run again after each one. */
    private val writes = MutableStateFlow(0L)

    /**
     * Creates all seven tables on first open. The composite primary keys, such as (profile, type,
     * id) and (user_id, movie_id), are what the DAOs' CONFLICT_IGNORE and CONFLICT_REPLACE inserts
     * collide on.
     */
    override fun onCreate(db: SQLiteDatabase) = listOf(
        "CREATE TABLE profiles (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)",
        "CREATE TABLE categories (profile TEXT NOT NULL, type TEXT NOT NULL, id TEXT NOT NULL, name TEXT, alias TEXT," +
            " protected INTEGER, locked INTEGER NOT NULL DEFAULT 0, hidden INTEGER NOT NULL DEFAULT 0," +
            " favourite INTEGER NOT NULL DEFAULT 0, position INTEGER, PRIMARY KEY (profile, type, id))",
        "CREATE TABLE channels (profile TEXT NOT NULL, id TEXT NOT NULL, category TEXT, position INTEGER," +
            " locked INTEGER NOT NULL DEFAULT 0, hidden INTEGER NOT NULL DEFAULT 0," +
            " favourite INTEGER NOT NULL DEFAULT 0, data TEXT NOT NULL, PRIMARY KEY (profile, id))",
        "CREATE TABLE category_sort (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, type TEXT NOT NULL," +
            " names TEXT, UNIQUE (name, type))",
        "CREATE TABLE watch_history (user_id TEXT NOT NULL, movie_id TEXT NOT NULL, position INTEGER, duration INTEGER," +
            " watched INTEGER NOT NULL, time INTEGER NOT NULL, PRIMARY KEY (user_id, movie_id))",
        "CREATE TABLE series_history (profile_id TEXT NOT NULL, series_id TEXT NOT NULL, season TEXT NOT NULL," +
            " episode_id TEXT NOT NULL, episode_index INTEGER NOT NULL, time INTEGER NOT NULL, data TEXT," +
            " PRIMARY KEY (profile_id, series_id))",
        "CREATE TABLE favourites (profile_id TEXT NOT NULL, type TEXT NOT NULL, item_id TEXT NOT NULL, data TEXT," +
            " time INTEGER NOT NULL, PRIMARY KEY (profile_id, type, item_id))",
    ).forEach(db::execSQL)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** The rows of [sql], in a list that the TV lists' move mode may reorder in place. */
    suspend fun <T> query(sql: String, vararg args: String, row: (Cursor) -> T): List<T> = withContext(Dispatchers.IO) {
        // use closes the cursor even when row throws. Each call returns a new ArrayList.
        readableDatabase.rawQuery(sql, args).use { c -> ArrayList<T>().apply { while (c.moveToNext()) add(row(c)) } }
    }

    /** Runs [block] in one transaction, then wakes the observers. */
    suspend fun <T> write(block: (SQLiteDatabase) -> T): T = withContext(Dispatchers.IO) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Only a block that returns marks the transaction successful. If it throws,
            // endTransaction rolls every change back and the exception reaches the caller.
            block(db).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
            // The counter is bumped in finally, so observers read again even after a rolled-back
            // write. Since writes is a StateFlow, observe also reads once for its current value
            // when collected, and fast successive writes may give a single read.
            // distinctUntilChanged then drops results equal to the last one.
            writes.update { it + 1 }
        }
    }

    /** [read] now and again after every write, emitting when the result changes. */
    fun <T> observe(read: suspend () -> T): Flow<T> = writes.map { read() }.distinctUntilChanged().flowOn(Dispatchers.IO)
}

/**
 * Maps each pair to a ContentValues entry. null becomes SQL NULL, Boolean becomes 1 or 0, Int and
 * Long stay numbers, and anything else is stored by toString.
 */
internal fun values(vararg pairs: Pair<String, Any?>) = ContentValues().apply {
    pairs.forEach { (k, v) ->
        when (v) {
            null -> putNull(k)
            is Boolean -> put(k, if (v) 1 else 0)
            is Int -> put(k, v)
            is Long -> put(k, v)
            else -> put(k, v.toString())
        }
    }
}

/**
 * Looks the column up by name and returns null for SQL NULL. getColumnIndexOrThrow throws when the
 * select lacks the column.
 */
internal fun Cursor.str(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
internal fun Cursor.long(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
/**
 * Reads true only for a stored 1; both 0 and NULL read as false.
 */
internal fun Cursor.bool(column: String): Boolean = long(column) == 1L

package com.jalvavia.stalker.repository

import app.data.series.Season
import app.data.series.SeriesDetail
import com.jalvavia.stalker.api.ApiClients
import com.jalvavia.stalker.api.ApiResult
import com.jalvavia.stalker.api.Page
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.stalker.api.model.profile.Js
import com.jalvavia.stalker.api.model.profile.ProfileJs
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.series.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Talks to a Stalker portal for this device ([mac]). Every call takes the profile's portal address
 * ([Profile.url], e.g. ".../c/"); the API sits at [path] beside that directory. The handshake token
 * is kept per portal and renewed once when the portal refuses it.
 */
class StalkerRepository(private val mac: String) {
    private val tokens = ConcurrentHashMap<String, String>()
    private val json = ApiClients.json

    private fun endpoint(path: String?) = "../" + (path?.takeIf { it.isNotBlank() } ?: DEFAULT_PATH)

    private suspend fun send(url: String, path: String?, query: Map<String, String>, token: String?) =
        ApiClients.create(url, StalkerApi::class.java)
            .call(endpoint(path), query + ("JsHttpRequest" to "1-xml"), token?.let { "Bearer $it" }, "mac=$mac; stb_lang=en")["js"]
            ?: JsonNull

    /** One authorised call; returns the answer's "js". */
    suspend fun call(url: String, vararg query: Pair<String, String>, path: String? = null): JsonElement {
        val token = tokens[url] ?: handshake(url, path)
        return try {
            send(url, path, query.toMap(), token)
        } catch (e: HttpException) {
            if (e.code() != 401) throw e
            send(url, path, query.toMap(), handshake(url, path))
        }
    }

    suspend fun handshake(url: String, path: String? = null): String {
        val js = send(url, path, mapOf("type" to "stb", "action" to "handshake", "token" to ""), null)
        return js.jsonObject.getValue("token").jsonPrimitive.content.also { tokens[url] = it }
    }

    /** Handshake and account profile: Loading, then Success with the profile or Failure. */
    fun login(portal: String): Flow<ApiResult<ProfileJs>> = flow {
        emit(ApiResult.Loading)
        emit(
            try {
                handshake(portal)
                val js = call(portal, "type" to "stb", "action" to "get_profile")
                ApiResult.Success(ProfileJs(json.decodeFromJsonElement(Js.serializer(), js)))
            } catch (e: Exception) {
                Timber.e(e, "login to %s failed", portal)
                ApiResult.Failure(e.message)
            }
        )
    }

    suspend fun getCategories(url: String, type: CategoryType): List<Category> =
        json.decodeFromJsonElement(
            ListSerializer(Category.serializer()),
            call(url, "type" to type.portalType, "action" to if (type == CategoryType.TV) "get_genres" else "get_categories")
        ).map { it.copy(type = type) }

    /** Every live-TV channel of the account. */
    suspend fun getAllChannels(url: String): List<Channel> =
        page(Channel.serializer(), call(url, "type" to "itv", "action" to "get_all_channels")).data

    /** One page (from 1) of a category's channels, movies or series; [search] filters by name. */
    suspend fun <T> getPage(
        url: String, type: CategoryType, serializer: KSerializer<T>,
        categoryId: String? = null, page: Int = 1, search: String? = null, favourites: Boolean = false,
    ): Page<T> {
        val query = mutableListOf("type" to type.portalType, "action" to "get_ordered_list", "p" to "$page")
        categoryId?.let { query += (if (type == CategoryType.TV) "genre" else "category") to it }
        search?.let { query += "search" to it }
        if (favourites) query += "fav" to "1"
        return page(serializer, call(url, *query.toTypedArray()))
    }

    suspend fun getMovies(url: String, categoryId: String?, page: Int) = getPage(url, CategoryType.MOVIE, Movie.serializer(), categoryId, page)
    suspend fun searchMovies(url: String, query: String, page: Int = 1) = getPage(url, CategoryType.MOVIE, Movie.serializer(), page = page, search = query)
    suspend fun getSeries(url: String, categoryId: String?, page: Int) = getPage(url, CategoryType.SERIES, Series.serializer(), categoryId, page)
    suspend fun searchSeries(url: String, query: String, page: Int = 1) = getPage(url, CategoryType.SERIES, Series.serializer(), page = page, search = query)

    /** A series' seasons, each with its episodes. */
    suspend fun getSeriesDetail(url: String, seriesId: String) = SeriesDetail(
        seriesId, page(Season.serializer(), call(url, "type" to "series", "action" to "get_ordered_list", "movie_id" to seriesId)).data
    )

    /** The playable address the portal makes from a channel's (or movie's, episode's) [cmd]. */
    suspend fun getStreamLink(url: String, cmd: String, path: String? = null, type: CategoryType = CategoryType.TV): String {
        val js = call(url, "type" to type.portalType, "action" to "create_link", "cmd" to cmd, path = path)
        return js.jsonObject.getValue("cmd").jsonPrimitive.content.trim().substringAfterLast(' ')
    }

    /** The device's favourite channel ids, kept by the portal. */
    suspend fun getFavouriteChannelIds(url: String): List<String> =
        json.decodeFromJsonElement(ListSerializer(String.serializer()), call(url, "type" to "itv", "action" to "get_fav_ids"))

    suspend fun setFavouriteChannels(url: String, ids: List<String>) {
        call(url, "type" to "itv", "action" to "set_fav", "fav_ch" to ids.joinToString(","))
    }

    /** Adds or removes a movie or series favourite on the portal. */
    suspend fun setFavourite(url: String, type: CategoryType, id: String, favourite: Boolean) {
        call(url, "type" to type.portalType, "action" to if (favourite) "set_fav" else "del_fav", "video_id" to id)
    }

    private fun <T> page(serializer: KSerializer<T>, js: JsonElement) = json.decodeFromJsonElement(Page.serializer(serializer), js)

    companion object {
        /** The API path beside the portal directory until the portal names its own. */
        const val DEFAULT_PATH = "portal.php"
    }
}

val CategoryType.portalType: String
    get() = when (this) {
        CategoryType.TV -> "itv"
        CategoryType.MOVIE -> "vod"
        CategoryType.SERIES -> "series"
    }

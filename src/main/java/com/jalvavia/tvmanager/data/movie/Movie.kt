/*
 * Movie is decoded from portal VOD lists, with name, screenshot_uri and category_id renamed, and
 * also implements java.io.Serializable. MovieWatchHistory is one row of the watch_history table.
 */
package com.jalvavia.tvmanager.data.movie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Movie(
    @JvmField val id: String? = null,
    @SerialName("name") val title: String? = null,
    val description: String? = null,
    val year: String? = null,
    @SerialName("screenshot_uri") val poster: String? = null,
    val cmd: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
) : java.io.Serializable

/** Where a profile ([userId]) stopped in a movie; [watched] is 1 once played. */
@Serializable
data class MovieWatchHistory(
    val movieId: String?,
    val userId: String,
    val position: Long?,
    val duration: Long? = null,
    val watched: Int = 0,
)

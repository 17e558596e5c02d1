/*
 * Series is decoded from portal series lists, with screenshot_uri and category_id renamed.
 * SeriesHistory is the single row SeriesHistoryDao keeps per profile and series.
 */
package com.jalvavia.tvmanager.data.series

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Series(
    @JvmField val id: String,
    @JvmField val name: String? = null,
    val description: String? = null,
    val year: String? = null,
    @SerialName("screenshot_uri") val poster: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
)

/** The season and episode a profile reached in a series; [episodeIndex] is zero-based. */
@Serializable
data class SeriesHistory @JvmOverloads constructor(
    val profileId: String,
    val seriesId: String,
    @JvmField val season: String,
    val episodeId: String,
    @JvmField val episodeIndex: Int = 0,
)

/*
 * Serializable series, season and episode shapes; every field except a season's id has a default,
 * so only that key is required.
 */
package app.data.series

import kotlinx.serialization.Serializable

@Serializable
data class SeriesDetail(@JvmField val id: String? = null, @JvmField val seasons: List<Season> = emptyList())

@Serializable
data class Season(@JvmField val id: String, val name: String? = null, @JvmField val episodes: List<Episode>? = null)

@Serializable
data class Episode(@JvmField val id: String? = null, val name: String? = null, val number: Int? = null, val cmd: String? = null)

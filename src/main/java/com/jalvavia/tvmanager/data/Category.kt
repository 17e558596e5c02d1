package com.jalvavia.tvmanager.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CategoryType { TV, MOVIE, SERIES }

/**
 * A portal category (a genre for live TV) as stored for one profile. [profileId] is the account the
 * category belongs to; [isProtected] is the portal's adult flag; lock, hidden and favourite state and
 * [position] are kept by the app.
 */
@Serializable
data class Category(
    @JvmField val id: String? = null,
    @SerialName("title") val name: String? = null,
    val profileId: String? = null,
    val alias: String? = null,
    @SerialName("censored") val isProtected: Boolean? = false,
    val type: CategoryType = CategoryType.TV,
    var isLocked: Boolean? = false,
    var isHidden: Boolean? = false,
    var favourite: Boolean? = false,
    val position: Int? = null,
) {
    /** Shown (not hidden). */
    val isActive: Boolean get() = isHidden != true
}

package com.jalvavia.tvmanager.data.sort

import com.jalvavia.tvmanager.data.CategoryType
import kotlinx.serialization.Serializable

/** The stored order of one account's ([name]) category names of one [type]. */
@Serializable
data class CategorySort(
    val id: Long?,
    val name: String,
    val type: CategoryType,
    val categoryNames: List<String>?,
)

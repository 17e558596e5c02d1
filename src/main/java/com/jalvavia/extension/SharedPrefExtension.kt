package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/** The app's JSON format, for what it stores and what the portal sends. */
@JvmField
val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; coerceInputValues = true }

/** The app's one preferences file ("portalUrl", "stalkerPath", "needRefresh", "player_type", ...). */
fun sharedPreferences(context: Context): SharedPreferences =
    context.applicationContext.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

/** Decodes this stored JSON text. */
inline fun <reified T> String?.toObject(): T = json.decodeFromString(this!!)

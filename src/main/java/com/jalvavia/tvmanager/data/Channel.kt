/*
 * A live-TV channel, decoded from portal JSON. It crosses Android parcels as a single JSON string.
 */
package com.jalvavia.tvmanager.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A live-TV channel; [cmd] is what the portal turns into a stream link. */
@Serializable
data class Channel(
    @JvmField val id: String? = null,
    val name: String? = null,
    val number: Int? = null,
    val cmd: String? = null,
    @SerialName("tv_genre_id") val categoryId: String? = null,
    val logo: String? = null,
    @JvmField var favourite: Boolean? = false,
    var isLocked: Boolean? = false,
    var isHidden: Boolean? = false,
    val position: Int? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the whole channel as one JSON string. Any field added to the class therefore travels
     * without changes here, as long as createFromParcel reads it back with the same serializer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeString(Json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {
            // The `!!` relies on the parcel holding the string that writeToParcel wrote.
            override fun createFromParcel(source: Parcel) =
                Json.decodeFromString(serializer(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Channel>(size)
        }
    }
}

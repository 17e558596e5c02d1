package com.jalvavia.device.api

import kotlinx.serialization.json.JsonObject
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The device server: keeps each device's info and its backed-up connections. Answers {"js": ...}. */
interface DeviceApi {
    @POST
    @FormUrlEncoded
    suspend fun updateDeviceInfo(@Url url: String, @FieldMap fields: Map<String, String>): JsonObject

    @GET
    suspend fun codes(@Url url: String, @QueryMap query: Map<String, String>): JsonObject
}

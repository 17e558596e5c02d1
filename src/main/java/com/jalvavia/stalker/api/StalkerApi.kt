package com.jalvavia.stalker.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.concurrent.ConcurrentHashMap

/** A Stalker portal: `portal.php?type=...&action=...`, answering {"js": ...}. */
interface StalkerApi {
    @GET
    suspend fun call(
        @Url url: String,
        @QueryMap query: Map<String, String>,
        @Header("Authorization") authorization: String?,
        @Header("Cookie") cookie: String,
    ): JsonObject
}

/** One page of a portal list (Stalker counts pages from 1). */
@Serializable
data class Page<T>(
    @SerialName("total_items") val totalItems: Int = 0,
    @SerialName("max_page_items") val pageSize: Int = 0,
    @SerialName("cur_page") val page: Int = 0,
    val data: List<T> = emptyList(),
)

/** Builds the Retrofit clients; the base address always comes from the caller (the profile). */
object ApiClients {
    /** System property "scheme://host:port" that sends every portal, device and update call there. */
    const val HOST_PROPERTY = "portal.host"

    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    val http: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().run { newBuilder().url(redirect(url)).build() }) }
            .build()
    }

    private val clients = ConcurrentHashMap<HttpUrl, Retrofit>()

    fun redirect(url: HttpUrl): HttpUrl {
        val to = System.getProperty(HOST_PROPERTY)?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
    }

    /** A client whose base is [address]'s directory ("https://h/c/" stays, "https://h/portal.php" gives "https://h/"). */
    fun retrofit(address: String): Retrofit {
        val base = address.toHttpUrl().resolve("./")!!
        return clients.getOrPut(base) {
            Retrofit.Builder().baseUrl(base).client(http)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
        }
    }

    fun <T> create(address: String, service: Class<T>): T = retrofit(address).create(service)
}

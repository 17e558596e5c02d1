/*
 * Stand-in for the app's outside servers, which cannot be had: the IPTV portal (Stalker kind), the
 * device server and the update server, all on one local HTTP server (JDK com.sun.net.httpserver) on a
 * free port. Its content is read from portal-data.json beside this file. It works from what the app
 * sends: a token from the handshake is required, lists are filtered by category, search text and
 * favourites and paged, stream links are made from a channel's cmd, favourites, device info and
 * backed-up connections are kept per device (MAC).
 */
package portal

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PortalStandIn(dataFile: File = File("stubs/portal/portal-data.json")) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val pageSize = data.getValue("pageSize").jsonPrimitive.int
    private val tokens = ConcurrentHashMap<String, String>() // token -> MAC
    private val favourites = ConcurrentHashMap<String, MutableSet<String>>() // "MAC type" -> ids
    private val devices = ConcurrentHashMap<String, Map<String, String>>()
    private val backups = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    private class Reply(val code: Int, val body: String, val type: String = "application/json")

    init {
        data["backups"]?.jsonObject?.forEach { (mac, list) -> backups[mac] = list.jsonArray.map { it.jsonObject }.toMutableList() }
        server.createContext("/") { ex -> ex.use { handle(it) } }
    }

    /** "http://host:port/" once started. */
    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            route(ex)
        } catch (e: Exception) {
            Reply(500, e.toString(), "text/plain")
        }
        val bytes = reply.body.toByteArray()
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun params(text: String?) = text.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun ok(js: JsonElement) = Reply(200, JsonObject(mapOf("js" to js)).toString())
    private fun fail(code: Int, why: String) = Reply(code, JsonObject(mapOf("js" to JsonPrimitive(why))).toString())

    private fun route(ex: HttpExchange): Reply {
        val body = if (ex.requestMethod == "POST") params(ex.requestBody.readBytes().decodeToString()) else emptyMap()
        val p = params(ex.requestURI.rawQuery) + body
        val path = ex.requestURI.path
        val base = "http://${ex.requestHeaders.getFirst("Host")}/"
        return when {
            path == "/update" -> update(p, base)
            path.startsWith("/play/") -> if (tokens.containsKey(p["token"])) {
                Reply(200, "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n${path.substringAfterLast('/')}.ts\n", "application/vnd.apple.mpegurl")
            } else fail(403, "bad token")
            path.endsWith(".php") -> portal(ex, p, path.removePrefix("/"), base)
            else -> fail(404, "no such path")
        }
    }

    private fun portal(ex: HttpExchange, p: Map<String, String>, path: String, base: String): Reply {
        val type = p["type"]
        val action = p["action"]
        if (type == "device") return device(p, action)
        val mac = ex.requestHeaders.getFirst("Cookie")?.split(';')?.map { it.trim() }
            ?.find { it.startsWith("mac=") }?.removePrefix("mac=") ?: return fail(400, "no mac cookie")
        if (type == "stb" && action == "handshake") {
            val token = UUID.randomUUID().toString().replace("-", "").uppercase()
            tokens[token] = mac
            return ok(buildJsonObject { put("token", token) })
        }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || tokens[token] != mac) return fail(401, "token refused")
        if (type == "stb" && action == "get_profile") return ok(buildJsonObject {
            put("id", mac.replace(":", "").takeLast(6)); put("name", "STB $mac"); put("mac", mac); put("path", path)
        })
        val section = data[type]?.jsonObject ?: return fail(404, "no type $type")
        val items = section.getValue("items").jsonArray.map { it.jsonObject }
        val favs = favourites.getOrPut("$mac $type") { ConcurrentHashMap.newKeySet() }
        fun text(o: JsonObject, key: String) = o[key]?.jsonPrimitive?.content
        return when (action) {
            "get_genres", "get_categories" -> ok(section.getValue("categories"))
            "get_all_channels" -> ok(page(items, 1, items.size.coerceAtLeast(1)))
            "get_ordered_list" -> {
                val number = p["p"]?.toIntOrNull() ?: 1
                p["movie_id"]?.let { id ->
                    val series = items.find { text(it, "id") == id } ?: return fail(404, "no series $id")
                    return ok(page(series.getValue("seasons").jsonArray.map { it.jsonObject }, number, pageSize))
                }
                val category = (p["genre"] ?: p["category"])?.takeIf { it != "*" }
                val list = items.filter { o ->
                    (category == null || text(o, "tv_genre_id") == category || text(o, "category_id") == category) &&
                        (p["search"].isNullOrBlank() || text(o, "name")!!.contains(p["search"]!!, ignoreCase = true)) &&
                        (p["fav"] != "1" || text(o, "id") in favs)
                }
                ok(page(list.map { JsonObject(it - "seasons") }, number, pageSize))
            }
            "create_link" -> {
                val cmd = p["cmd"]
                val playable = items + items.flatMap { s ->
                    s["seasons"]?.jsonArray.orEmpty().flatMap { it.jsonObject["episodes"]!!.jsonArray.map { e -> e.jsonObject } }
                }
                val item = playable.find { text(it, "cmd") == cmd } ?: return fail(404, "no item with cmd $cmd")
                ok(buildJsonObject {
                    put("id", text(item, "id")); put("cmd", "ffmpeg ${base}play/$type/${text(item, "id")}.m3u8?token=$token")
                })
            }
            "set_fav" -> {
                if (type == "itv") {
                    favs.clear()
                    favs += p["fav_ch"].orEmpty().split(',').filter { it.isNotBlank() }
                } else favs += p["video_id"] ?: return fail(400, "no video_id")
                ok(JsonPrimitive(true))
            }
            "del_fav" -> ok(JsonPrimitive(favs.remove(p["video_id"])))
            "get_fav_ids" -> ok(JsonArray(favs.map(::JsonPrimitive)))
            else -> fail(404, "no action $action")
        }
    }

    private fun page(list: List<JsonObject>, number: Int, size: Int) = buildJsonObject {
        put("total_items", list.size); put("max_page_items", size); put("cur_page", number)
        put("data", JsonArray(list.drop((number - 1).coerceAtLeast(0) * size).take(size)))
    }

    private fun device(p: Map<String, String>, action: String?): Reply {
        val mac = p["mac"] ?: return fail(400, "no mac")
        val saved = backups.getOrPut(mac) { mutableListOf() }
        return when (action) {
            "update" -> {
                devices[mac] = p
                val portal = p["portal"].orEmpty()
                if (portal.isNotBlank()) {
                    saved.removeAll { it["portal"]?.jsonPrimitive?.content == portal }
                    saved += buildJsonObject { put("portal", portal); put("username", p["username"]); put("password", p["password"]) }
                }
                ok(buildJsonObject { listOf("mac", "version", "model").forEach { put(it, p[it]) } })
            }
            "codes" -> ok(buildJsonObject { put("code", mac.replace(":", "").takeLast(6)); put("connections", JsonArray(saved.toList())) })
            else -> fail(404, "no action $action")
        }
    }

    private fun update(p: Map<String, String>, base: String): Reply {
        val latest = data.getValue("update").jsonObject
        if (p["package"] != latest["package"]?.jsonPrimitive?.content) return fail(404, "unknown package")
        val code = latest.getValue("versionCode").jsonPrimitive.int
        return Reply(200, buildJsonObject {
            put("versionCode", code); put("versionName", latest["versionName"]!!.jsonPrimitive.content)
            put("url", "${base}update/${latest["versionName"]!!.jsonPrimitive.content}.apk")
            put("changes", latest["changes"]!!.jsonPrimitive.content)
            put("update", code > (p["version_code"]?.toIntOrNull() ?: 0))
        }.toString())
    }
}

package device

import android.content.Context
import android.os.Build
import kotlinx.serialization.Serializable
import kotlin.random.Random

/** This box as the portal and the device server know it: its MAC, app version and model. */
@Serializable
data class DeviceInfo(val mac: String, val version: String, val model: String) {
    companion object {
        /** Reads the app version and the device's MAC, made once (Stalker range 00:1A:79) and kept. */
        fun of(context: Context): DeviceInfo {
            val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
            val mac = prefs.getString("mac", null) ?: ("00:1A:79" + (1..3).joinToString("") {
                ":%02X".format(Random.nextInt(256))
            }).also { prefs.edit().putString("mac", it).apply() }
            val version = runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }.getOrNull() ?: "1.0"
            return DeviceInfo(mac, version, Build.MODEL ?: "")
        }
    }
}

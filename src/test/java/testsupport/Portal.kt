package testsupport

import com.jalvavia.stalker.api.ApiClients
import portal.PortalStandIn

/** Starts the portal stand-in once and points the app's portal host (system property) at it. */
object Portal {
    private var standIn: PortalStandIn? = null

    /** The stand-in's base URL, "http://host:port/". */
    @Synchronized
    fun start(): String {
        val server = standIn ?: PortalStandIn().start().also { standIn = it }
        System.setProperty(ApiClients.HOST_PROPERTY, server.baseUrl)
        return server.baseUrl
    }
}

package com.jalvavia.tvmanager.repository

import org.robolectric.RuntimeEnvironment
import com.jalvavia.iptv.api.model.update.UpdateApp
import com.jalvavia.mytv.AppContainer
import com.jalvavia.stalker.api.ApiResult
import com.jalvavia.tvmanager.data.CategoryType.TV
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Portal
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class PortalRoundTripTest {
    private val base = Portal.start()
    private val app = AppContainer(RuntimeEnvironment.getApplication(), null)
    private val profile = Profile(
        id = 1L, name = "Profile", url = "https://stb.portal.example/c/",
        restPortalUrl = "https://stb.portal.example/portal.php", type = ProfileType.FOURK_NL,
    )

    @Test
    fun logsInStoresLiveTvAndReadsItBackInTheStoredOrder() = runBlocking {
        val login = app.stalkerRepository.login(profile.url!!).last()
        assertEquals("portal.php", (login as ApiResult.Success).data.js?.path)
        val categories = app.categoryRepository.refresh(profile, TV)
        app.tvRepository.refreshChannels(profile)
        app.categoryRepository.savePositions("1", categories.reversed())
        val stored = app.categoryRepository.getCategories("1", TV, false).first()
        // The names come back in the reversed order just saved, not in the order refresh returned.
        assertEquals(categories.reversed().map { it.name }, stored.map { it.name })
        val channels = app.tvRepository.getChannels(profile, stored.last())
        assertEquals(14, channels.size)
        assertTrue(app.tvRepository.getStreamLink(profile.url!!, channels[0].cmd!!, null).startsWith(base + "play/"))
    }

    @Test
    fun pagesAMovieCategory() = runBlocking {
        val page = app.stalkerRepository.getMovies(profile.url!!, "10", 2)
        assertEquals(16, page.totalItems)
        assertEquals(listOf("115", "116"), page.data.map { it.id })
    }

    @Test
    fun backsUpTheProfileOnTheDeviceServerAndReadsItBack() = runBlocking {
        app.deviceRepository.updateDeviceInfo(profile.copy(userAgent = "user")).first()
        val backup = app.deviceRepository.codes().last().data!!.connections!!.single()
        assertEquals(listOf(profile.url, "user"), listOf(backup.portal, backup.username))
    }

    @Test
    fun fetchesTheUpdate() = runBlocking {
        // fetchUpdate takes the continuation as its last argument, so it is called inside
        // suspendCoroutineUninterceptedOrReturn, which returns its result or suspends until it
        // resumes.
        val update = suspendCoroutineUninterceptedOrReturn<UpdateApp> {
            app.updateService(base).fetchUpdate(base + "update", mapOf("package" to "com.pro.general", "version_code" to "1"), it)
        }
        assertEquals(2, update.versionCode)
        assertTrue(update.update)
    }
}

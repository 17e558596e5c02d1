/*
 * Drives the login flow end to end under Robolectric. Each test starts the app through AppRun,
 * sometimes seeding shared preferences first, then clicks, presses keys or idles until a screen
 * appears. It then checks the stored profile, database rows, snackbars or dialogs. The profile is
 * kept as JSON under the portalUrl preference, which store writes and stored reads. Two tests
 * point the API host at localhost:9 to make portal calls fail.
 */
package com.jalvavia.mytv.ui.login

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.App
import com.jalvavia.mytv.AppContainer
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.loading.DirectLoading
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.stalker.api.ApiClients
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import testsupport.AppRun
import testsupport.Portal

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val data get() = app.find(AppContainer::class.java) as AppContainer
    /**
     * Decodes the Profile JSON saved under portalUrl, the same key store writes, so it reflects
     * what the app last persisted.
     */
    private fun stored() = json.decodeFromString(Profile.serializer(), sharedPreferences(app).getString("portalUrl", "")!!)
    /**
     * commit = true writes synchronously, so the value is persisted before the app under test
     * reads it.
     */
    private fun store(profile: Profile) = sharedPreferences(app).edit(commit = true) { putString("portalUrl", json.encodeToString(Profile.serializer(), profile)) }
    /**
     * Builds a direct profile for the same portal URL; the tests with loadingDirect = true expect
     * the DirectLoading screen.
     */
    private fun direct(loadingDirect: Boolean) = Profile(id = 1L, name = "P", url = "https://stb.portal.example/c/", isDirect = true, isLoadingDirect = loadingDirect)

    @After
    fun tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        Portal.start()
    }

    @Test
    fun activeStoredProfileWithARefreshRequestReloadsThroughLoadingToTv() {
        // Seeds an active profile and a refresh request, then waits for the TV screen and checks
        // that the request was consumed.
        val run = AppRun {
            store(Profile(id = 1L, name = "P", url = "https://stb.portal.example/c/", active = true))
            sharedPreferences(app).edit(commit = true) { putBoolean("needRefresh", true) }
        }
        run.idle(30_000) { run.screen is TvFragment }
        // The default is true, so this passes only when the key exists and holds false; a removed
        // key would fail it.
        assertFalse(sharedPreferences(app).getBoolean("needRefresh", true))
    }

    @Test
    fun startShowsTheMyTvUltraLoginWithVersionAndMac() {
        val login = AppRun().screen as MyTvUltraLoginFragment
        // Both texts come from the AppContainer's device info; the version follows the literal
        // "Version:" with no space.
        assertEquals(data.deviceInfo.mac, login.binding.macText.text.toString())
        assertEquals("Version:" + data.deviceInfo.version, login.binding.versionText.text.toString())
    }

    @Test
    fun profileButtonSavesTheProfileLogsInAndFillsTheDatabase() {
        val run = AppRun()
        // The profile button alone is expected to log in with a built-in profile named "Profile
        // Mytv ULTRA" and reach the TV screen.
        run.click((run.screen as MyTvUltraLoginFragment).binding.profileButton)
        run.idle(until = { run.screen is TvFragment })
        assertEquals("Profile Mytv ULTRA", stored().name)
        runBlocking {
            assertTrue(data.profileRepository.profileDao.getProfiles().any { it.name == "Profile Mytv ULTRA" && it.isLoggedIn })
            assertTrue(data.tvRepository.channelDao.getChannels("1").isNotEmpty())
            assertTrue(data.categorySortRepository.categoryDao.getCategories("1", CategoryType.MOVIE).isNotEmpty())
        }
        // stalkerPath must exist and be non-blank; a missing key throws here through the !!.
        assertTrue(sharedPreferences(app).getString("stalkerPath", null)!!.isNotBlank())
    }

    @Test
    fun actionButtonOpensTheLoginSettings() {
        val run = AppRun()
        run.click((run.screen as MyTvUltraLoginFragment).binding.actionButton)
        // The settings screen must be current right after the click, with no idling; Back then
        // returns to the login screen.
        assertTrue(run.screen is LoginSettingFragment)
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue(run.screen is MyTvUltraLoginFragment)
    }

    @Test
    fun backShowsTheExitDialogWhoseCancelClosesItAndOkEndsTheApp() {
        val run = AppRun()
        run.press(KeyEvent.KEYCODE_BACK)
        // Back leaves the login screen in place and adds a SimpleExitDialog tagged "simpleExit" to
        // the parent fragment manager.
        val dialog = run.screen!!.parentFragmentManager.findFragmentByTag("simpleExit") as SimpleExitDialog
        assertTrue(run.screen is MyTvUltraLoginFragment)
        run.click(dialog.binding.exitCancel)
        // Either state counts as closed, since removal may still be in progress when the check
        // runs.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        run.press(KeyEvent.KEYCODE_BACK)
        val again = run.screen!!.parentFragmentManager.findFragmentByTag("simpleExit") as DialogFragment
        // Turns System.exit into a SecurityException, so the OK click can try to end the process
        // without ending the test JVM; every other permission check passes.
        val exit = object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) = Unit
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        }
        System.setSecurityManager(exit)
        try {
            (again as SimpleExitDialog).binding.exitOk.performClick()
        } catch (e: SecurityException) {
            // OK is expected to call System.exit(1); if the click throws nothing, the catch is
            // skipped and only the kill check below remains.
            assertEquals("exit 1", e.message)
        } finally {
            // Reset in finally, so later tests run without the exit trap even if the click threw
            // something else.
            System.setSecurityManager(null)
        }
        // ShadowProcess only records a kill, so this checks that the app also kills its own pid.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun storedDirectProfileSkipsToDirectLoadingWhichLogsInToTv() {
        store(direct(loadingDirect = true))
        val run = AppRun()
        // Reaching the TV screen from a stored direct profile is the whole check.
        run.idle(until = { run.screen is TvFragment })
    }

    @Test
    fun portalErrorOnLoadingShowsASnackbar() {
        store(direct(loadingDirect = false))
        // API calls go to localhost:9 so loading fails; the test waits for a snackbar, and the
        // stored profile must stay logged out.
        val run = AppRun { System.setProperty(ApiClients.HOST_PROPERTY, "http://localhost:9") }
        run.idle(until = { snackbar(run.activity.window.decorView) != null })
        assertFalse(stored().isLoggedIn)
    }

    @Test
    fun directLoadingBackClearsTheLoginFlagAndGoesToLogin() {
        // Starts logged in, so the test can see Back clear the flag.
        store(direct(loadingDirect = true).copy(isLoggedIn = true))
        val run = AppRun { System.setProperty(ApiClients.HOST_PROPERTY, "http://localhost:9") }
        assertTrue(run.screen is DirectLoading)
        run.press(KeyEvent.KEYCODE_BACK)
        assertFalse(stored().isLoggedIn)
        assertTrue(snackbar(run.activity.window.decorView) != null)
    }

    /**
     * Depth-first search of the view tree for the Material snackbar text view; gives its text, or
     * null when no snackbar is attached.
     */
    private fun snackbar(view: View): String? = when {
        view is TextView && view.id == com.google.android.material.R.id.snackbar_text -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbar(view.getChildAt(it)) }
        else -> null
    }
}

/*
 * Robolectric tests for the live TV screen. Before each test, toTv() logs in and waits until a
 * channel plays and categories are listed, then keeps the TvFragment in `tv`. The helpers read
 * what the screen shows (channel adapter, playing link, info bar text) and what the channel DAO
 * stored for the current profile, so each test can compare screen and storage after clicks and key
 * presses. pass() moves the main looper's clock forward for delayed actions such as number entry.
 * The tests cover category loading, PIN-locked categories, zapping with wrap-around, move mode,
 * the classic guide screen, channel lock and favourites, and the exit dialog.
 */
package com.jalvavia.mytv.ui.tv

import adapter.CategoryAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.KeyEvent.*
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.App
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import com.jalvavia.mytv.ui.tv.category.SelectFavCategoryFragment
import com.jalvavia.mytv.ui.userinfo.UserInfoFragment
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.TvRepository
import com.pro.general.R
import dialogs.PinDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun
import java.time.Duration

/**
 * Each test starts from the login screen through toTv(); `tv` is replaced when a test ends up on a
 * new TvFragment.
 */
@RunWith(RobolectricTestRunner::class)
class TvScreenTest {
    private val run = AppRun()
    private lateinit var tv: TvFragment
    private val b get() = tv.binding
    /**
     * The profile is decoded from the JSON under "portalUrl"; its id selects this profile's stored
     * channels.
     */
    private val profile get() = json.decodeFromString(Profile.serializer(), sharedPreferences(run.activity).getString("portalUrl", "")!!)

    /** From the start: the login screen's profile button, loading, then tvFragment. */
    @Before
    fun toTv() {
        run.click((run.screen as MyTvUltraLoginFragment).binding.profileButton)
        // Ready means the player has a current media item and the category list has rows, so tests
        // can read the info bar and playing link at once.
        run.idle(30_000) { (run.screen as? TvFragment)?.run { smartExoPlayer.player?.currentMediaItem != null && binding.tvCategoryList.count > 0 } == true }
        tv = run.screen as TvFragment
    }

    private fun pass(ms: Long) {
        // Advances the main looper's clock by ms so posted, delayed work runs, then idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        run.idle()
    }

    private fun channels(): List<Channel> = (0 until b.channelList.adapter.count).map { b.channelList.adapter.getItem(it) as Channel }
    /**
     * Channels as stored in the DAO for the profile and the given category id, read on the test
     * thread.
     */
    private fun stored(category: String) =
        runBlocking { (App.instance.find(TvRepository::class.java) as TvRepository).channelDao.getChannels(profile.id.toString(), category) }
    /**
     * With no media item this yields the string "null", which contains none of the links the tests
     * look for.
     */
    private fun playing() = tv.smartExoPlayer.player?.currentMediaItem?.localConfiguration?.uri.toString()
    /**
     * Channel number and name as the info bar shows them, joined by one space, e.g. "1 News 24".
     */
    private fun infoBar() = b.infobar.binding.channelNumber.text.toString() + " " + b.infobar.binding.channelName.text

    @Test
    fun listsFillAndACategoryLoadsItsChannels() {
        val categories = b.tvCategoryList.adapter as CategoryAdapter
        // The first category's channels match those stored under "1"; clicking position 1 loads
        // category "2" in stored order.
        assertEquals(listOf("News", "Sports", "Kids"), categories.items.map { it.name })
        assertEquals(stored("1").map { it.name }, channels().map { it.name })
        b.tvCategoryList.performItemClick(null, 1, 1)
        run.idle { channels().firstOrNull()?.categoryId == "2" }
        assertEquals(stored("2").map { it.id }, channels().map { it.id })
    }

    @Test
    fun aLockedCategoryOpensOnlyWithTheRightPin() {
        (b.tvCategoryList.adapter as CategoryAdapter).items[2].isLocked = true
        b.tvCategoryList.performItemClick(null, 2, 2)
        val pin = ShadowDialog.getLatestDialog() as PinDialog
        // A wrong PIN keeps the dialog open, clears the field and leaves category "1" listed;
        // "0000" opens category "3" and closes the dialog.
        pin.binding.pinView.setText("1234")
        run.idle()
        assertTrue(pin.isShowing)
        assertEquals("", pin.binding.pinView.text.toString())
        assertEquals("1", channels()[0].categoryId)
        pin.binding.pinView.setText("0000")
        run.idle { channels()[0].categoryId == "3" }
        assertFalse(pin.isShowing)
    }

    @Test
    fun aChosenChannelPlaysItsStreamLinkWithItsNumber() {
        // The first channel plays a link of the form /play/itv/<id>.m3u8 with a token. A click on
        // row 2 plays that channel's id, and the info bar shows number 3.
        assertTrue(playing(), playing().contains("/play/itv/1.m3u8?token="))
        assertEquals("1 News 24", infoBar())
        b.channelList.performItemClick(null, 2, 2)
        run.idle { playing().contains("/itv/3.") }
        assertEquals("3 " + channels()[2].name, infoBar())
        assertTrue(playing().contains("/play/itv/" + channels()[2].id + ".m3u8"))
    }

    @Test
    fun keysZapWithWrapAroundAndChooseByNumber() {
        // Down from channel 1 wraps to the last of 14, and up wraps back to 1.
        run.press(KEYCODE_DPAD_DOWN)
        pass(100)
        assertEquals("14 " + channels().last().name, infoBar())
        run.press(KEYCODE_DPAD_UP)
        pass(100)
        assertEquals("1 News 24", infoBar())
        // Digits 1 then 2 choose channel 12 once 1600 ms have passed; F8 then shows both the
        // channel and category lists.
        run.press(KEYCODE_1, KEYCODE_2)
        pass(1600)
        assertEquals("12 " + channels()[11].name, infoBar())
        run.press(KEYCODE_F8)
        assertTrue(b.channelList.isShown && b.tvCategoryList.isShown)
    }

    @Test
    fun f9MoveModeCarriesTheSelectedChannelAlongAndStoresTheNewOrder() {
        val before = channels().map { it.id }
        // Back, center, F9, down, F9: the first channel is carried one row down, so the first two
        // ids swap and the stored order must follow.
        run.press(KEYCODE_BACK, KEYCODE_DPAD_CENTER, KEYCODE_F9, KEYCODE_DPAD_DOWN, KEYCODE_F9)
        val moved = listOf(before[1], before[0]) + before.drop(2)
        assertEquals(moved, channels().map { it.id })
        run.idle { stored("1").map { it.id } == moved }
    }

    @Test
    fun theGuideKeyOpensTheClassicScreenWhoseMenusToggleAFavouriteAddACategoryAndPlayARow() {
        // F2 opens the classic screen; after one step down, only the selected row may have the
        // yellow background.
        run.press(KEYCODE_F2)
        val saga = run.screen as SagaTvFragment
        run.idle { saga.binding.channelListView.count > 0 }
        saga.binding.channelListView.requestFocus()
        run.press(KEYCODE_DPAD_DOWN)
        val list = saga.binding.channelListView
        val yellow = run.activity.getColor(R.color.dark_main_yellow)
        val lit = (0 until list.childCount).filter { (list.getChildAt(it).background.current as ColorDrawable).color == yellow }
        assertEquals("only the selected row shows the focus", listOf(list.selectedItemPosition - list.firstVisiblePosition), lit)
        run.press(KEYCODE_DPAD_UP)
        // Menu on the channel list opens a dialog whose lockButton marks the first channel as
        // favourite in storage.
        run.press(KEYCODE_MENU)
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.lockButton))
        run.idle { stored("1")[0].favourite == true }
        saga.binding.categoryListView.requestFocus()
        // Menu on the category list leads, through the same button, to the add-category screen;
        // "Mine" becomes the fourth category.
        run.press(KEYCODE_MENU)
        run.click(ShadowDialog.getLatestDialog().findViewById(R.id.lockButton))
        val add = run.screen as AddCategoryFragment
        add.binding.name.setText("Mine")
        run.click(add.binding.add)
        run.idle { (run.screen as? SagaTvFragment)?.binding?.categoryListView?.count == 4 }
        val back = run.screen as SagaTvFragment
        assertEquals("Mine", (back.binding.categoryListView.adapter.getItem(3) as Category).name)
        run.idle { back.binding.channelListView.count > 0 }
        back.binding.channelListView.performItemClick(null, 2, 2)
        // A click on row 2 returns to a TvFragment playing channel 3; `tv` is reassigned so
        // playing() reads the new screen.
        run.idle(30_000) { (run.screen as? TvFragment)?.let { tv = it; playing().contains("/itv/3.") } == true }
    }

    @Test
    fun f10TogglesTheLockOfThePlayingChannel() {
        // F10 flips the playing channel's lock both in storage and in the adapter, and a second
        // press clears it.
        run.press(KEYCODE_F10)
        run.idle { stored("1")[0].isLocked == true }
        assertTrue(channels()[0].isLocked == true)
        run.press(KEYCODE_F10)
        run.idle { stored("1")[0].isLocked == false }
    }

    @Test
    fun beforeAnyChannelHasPlayedTheKeysAreSafeAndAClickInTheOpenListPlays() {
        // With channel 1 locked, the activity is destroyed and a new AppRun starts, so no channel
        // has played on the new screen.
        run.press(KEYCODE_F10)
        run.idle { stored("1")[0].isLocked == true }
        run.controller.pause().stop().destroy()
        val again = AppRun()
        again.idle(30_000) { (again.screen as? TvFragment)?.binding?.channelList?.count ?: 0 > 0 }
        tv = again.screen as TvFragment
        // The dialog shown on restart is dismissed; info, F10 and center must then run without a
        // played channel, and the like label stays "Add Fav".
        ShadowDialog.getLatestDialog().dismiss()
        again.press(KEYCODE_INFO, KEYCODE_F10, KEYCODE_DPAD_CENTER)
        assertEquals("Add Fav", b.infobar.binding.likeBtn.text.toString())
        // A click in the open list still plays row 1's channel.
        b.channelList.performItemClick(null, 1, 1)
        again.idle { playing().contains("/play/itv/" + channels()[1].id + ".") }
    }

    @Test
    fun backClosesTheInfoBarThenShowsTheExitDialogWhoseButtonsDoWhatTheySay() {
        // The first back hides the info bar; the second opens the exit dialog tagged "exit".
        run.press(KEYCODE_BACK)
        assertFalse(b.infobar.isShown)
        run.press(KEYCODE_BACK)
        val dialog = tv.parentFragmentManager.findFragmentByTag("exit") as ExitDialog
        with(dialog.binding) {
            // The labels are read in binding order, so login is "Movies", exit is "Series", cancel
            // is "App settings", seriesNav is "Log out", movieNav is "Exit app" and settings is
            // "Close".
            assertEquals(listOf("Movies", "Series", "App settings", "Log out", "User info", "Refresh", "Exit app", "Close"),
                listOf(login, exit, cancel, seriesNav, userInfo, refresh, movieNav, settings).map { it.text.toString() })
            run.click(userInfo)
        }
        val info = tv.parentFragmentManager.findFragmentByTag("info") as UserInfoFragment
        run.idle { info.binding.name.text.isNotEmpty() }
        // Refresh sets "needRefresh" in the preferences and starts an activity.
        run.click(dialog.binding.refresh)
        assertTrue(sharedPreferences(run.activity).getBoolean("needRefresh", false))
        assertNotNull(shadowOf(run.activity).nextStartedActivity)
    }

    @Test
    fun theInfoBarFavouriteAddsTheChannelToTheChosenCategoryAndRemovesIt() {
        // The like button opens a category chooser after a short delay; picking its first row
        // marks the first channel as favourite in storage.
        run.click(b.infobar.binding.likeBtn)
        pass(200)
        val select = tv.parentFragmentManager.fragments.filterIsInstance<SelectFavCategoryFragment>().single()
        select.binding.tvFavCategoryList.performItemClick(null, 0, 0)
        run.idle { stored("1")[0].favourite == true }
        run.idle { run.screen is TvFragment }
        // A second click removes the favourite and resets the label to "Add Fav".
        run.click(b.infobar.binding.likeBtn)
        run.idle { stored("1")[0].favourite == false }
        assertEquals("Add Fav", b.infobar.binding.likeBtn.text.toString())
    }
}

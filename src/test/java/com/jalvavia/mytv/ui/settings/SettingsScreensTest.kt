/*
 * Robolectric tests for the app settings, category hide lists and portal choice. The `app` field
 * logs in while the test instance is built, so every test starts on the TV screen. The tests then
 * navigate, press keys or click buttons and compare the category names the screens list with those
 * the CategoryRepository reports. shown() reads the repository's first emission for a type, and
 * messages() collects the texts on the window, where refusals are looked for. Hiding is saved
 * through a dialog's save button or the screen's own save or apply, and refused when nothing or
 * only custom categories would stay shown.
 */
package com.jalvavia.mytv.ui.settings

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.widget.ListView
import androidx.navigation.fragment.findNavController
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.mytv.App
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment
import com.jalvavia.mytv.ui.login.connection.PortalChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.mytv.ui.tv.category.AddCategoryFragment
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.CategoryType.MOVIE
import com.jalvavia.tvmanager.data.CategoryType.SERIES
import com.jalvavia.tvmanager.data.CategoryType.TV
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.pro.general.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/** The settings and category screens, run from the start against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Runs at construction, with up to 60 s for the login and loading to reach the TV screen.
     */
    private val app = AppRun().apply {
        click((screen as MyTvUltraLoginFragment).binding.profileButton)
        idle(60_000) { screen is TvFragment }
    }
    /**
     * The repository is taken from the App's lookup, so tests read the same data the screens
     * write.
     */
    private val repository get() = (app.activity.application as App).find(CategoryRepository::class.java) as CategoryRepository
    private val profileId get() = sharedPreferences(app.activity).getString("portalUrl", "").toObject<Profile>().id.toString()

    /**
     * Collects only the first emission of the flow, blocking the test thread, and keeps just the
     * names.
     */
    private fun shown(type: CategoryType) = runBlocking { repository.getCategories(profileId, type, false).first() }.map { it.name }
    private fun names(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as Category).name }
    /**
     * The texts found under the window's decor view; the tests search them for the refusal
     * messages.
     */
    private fun messages() = app.texts(app.activity.window.decorView)

    /**
     * Goes through app settings and its categories button, returning the screen whose buttons open
     * each hide list.
     */
    private fun settings(): SettingsFragment {
        app.screen!!.findNavController().navigate(R.id.appSettingsFragment)
        app.idle()
        app.click((app.screen as AppSettingsFragment).binding.categories)
        return app.screen as SettingsFragment
    }

    /**
     * Focuses the list and sets the selection, then idles so the selection is in place before the
     * key reaches the list.
     */
    private fun select(list: ListView, position: Int, key: Int) {
        list.requestFocus()
        list.setSelection(position)
        app.idle()
        app.press(key)
    }

    @Test
    fun exitDialogOpensAppSettingsAndTheSeriesListGoesIntoTheSettingsFrame() {
        val exit = { app.screen!!.parentFragmentManager.findFragmentByTag("exit") as? ExitDialog }
        // Each idle check presses back and answers false until the exit dialog is found, so back
        // is repeated only as long as needed.
        app.idle { exit() != null || app.press(KEYCODE_BACK).let { false } }
        // The dialog's cancel button is labelled "App settings", as TvScreenTest asserts.
        app.click(exit()!!.binding.cancel)
        app.click((app.screen as AppSettingsFragment).binding.categories)
        app.click((app.screen as SettingsFragment).binding.seriesCategories)
        // The series list opens in the activity's settings_frame_layout rather than replacing the
        // screen, and it lists exactly the shown series categories.
        val series = app.activity.supportFragmentManager.findFragmentById(R.id.settings_frame_layout) as SeriesCategoryHideListFragment
        assertEquals(shown(SERIES), names(series.binding.seriesEditCategoryList))
    }

    @Test
    fun movieCategoryHiddenWithCenterIsSavedFromTheBackDialog() {
        app.click(settings().binding.movieCategories)
        val movie = app.screen as MovieCategoryHideListFragment
        val all = shown(MOVIE)
        assertEquals(all, names(movie.binding.movieEditCategoryList))
        // Center on "Drama" marks it hidden. Back asks through a dialog, and its save button
        // stores the change.
        select(movie.binding.movieEditCategoryList, all.indexOf("Drama"), KEYCODE_DPAD_CENTER)
        app.press(KEYCODE_BACK)
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.save))
        assertTrue(app.screen is SettingsFragment)
        // The repository and the movie screen's category list must both drop "Drama" and keep the
        // rest in order.
        assertEquals(all - "Drama", shown(MOVIE))
        app.screen!!.findNavController().navigate(R.id.movieFragment)
        app.idle()
        assertEquals(all - "Drama", names((app.screen as MovieFragment).binding.movieCategoryList))
    }

    @Test
    fun hideAllLeavesNoCategoryAndSaveRefusesIt() {
        app.click(settings().binding.movieCategories)
        val movie = app.screen as MovieCategoryHideListFragment
        val all = shown(MOVIE)
        // Hide all marks every row hidden in the adapter; apply then shows the message and leaves
        // the stored categories as they were.
        app.click(movie.binding.hideAll)
        assertTrue(movie.editCategoryAdapter.items.all { it.isHidden == true })
        app.click(movie.binding.apply)
        assertTrue("You must select at least a category!" in messages())
        assertEquals(all, shown(MOVIE))
    }

    @Test
    fun seriesCategoryToggledSavedShownAgainAndReset() {
        app.click(settings().binding.seriesCategories)
        val frame = app.activity.supportFragmentManager
        var series = frame.findFragmentById(R.id.settings_frame_layout) as SeriesCategoryHideListFragment
        val all = shown(SERIES)
        // Here DPAD_RIGHT on the first row hides it; closing through ivExit and the dialog's save
        // removes that category and empties the frame.
        select(series.binding.seriesEditCategoryList, 0, KEYCODE_DPAD_RIGHT)
        app.click(series.binding.ivExit)
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.save))
        assertEquals(all.drop(1), shown(SERIES))
        assertEquals(null, frame.findFragmentById(R.id.settings_frame_layout))
        app.click((app.screen as SettingsFragment).binding.seriesCategories)
        series = frame.findFragmentById(R.id.settings_frame_layout) as SeriesCategoryHideListFragment
        // Show all marks every row active in the adapter, and reset restores the full stored list.
        app.click(series.binding.showAll)
        assertTrue(series.editCategoryAdapter.getUpdateCategory().all { it.isActive })
        app.click(series.binding.btnResetCategory)
        assertEquals(all, shown(SERIES))
    }

    @Test
    fun tvHideListKeepsOneRealCategoryAndFavouritesNeedChannels() {
        runBlocking {
            // Seeds a Favourites category "-2" and stores the order with it first: sortedBy puts
            // false (id "-2") before true.
            repository.addCategory(Category("-2", "Favourites", profileId, type = TV))
            repository.savePositions(profileId, repository.getCategories(profileId, TV, true).first().sortedBy { it.id != "-2" })
        }
        app.screen!!.findNavController().navigate(R.id.addCategoryFragment)
        app.idle()
        (app.screen as AddCategoryFragment).binding.name.setText("Mine")
        app.click((app.screen as AddCategoryFragment).binding.add)
        // The added "Mine" is appended after the portal's three categories.
        assertEquals(listOf("Favourites", "News", "Sports", "Kids", "Mine"), shown(TV))

        app.click(settings().binding.tvCategories)
        val tv = app.screen as TvCategoryHideListFragment
        val list = tv.binding.categoryListView
        // Saving with Favourites shown while it has no channels is refused.
        app.click(tv.binding.save)
        assertTrue("There is no channels in Favorite categories" in messages())
        // Center on rows 0 to 3 hides Favourites, News, Sports and Kids, leaving only "Mine",
        // which is refused as custom-only.
        for (row in 0..3) select(list, row, KEYCODE_DPAD_CENTER)
        app.click(tv.binding.save)
        assertTrue("You can't select only custom categories!" in messages())
        app.click(tv.binding.hideAll)
        app.click(tv.binding.save)
        assertTrue("You must select at least a category!" in messages())
        // After hide all, showing row 1 ("News") is the one choice that saves, leaving News as the
        // only shown category.
        select(list, 1, KEYCODE_DPAD_CENTER)
        app.click(tv.binding.save)
        assertEquals(listOf("News"), shown(TV))
    }

    @Test
    fun chosenPortalIsLoadedNext() {
        app.screen!!.findNavController().navigate(R.id.appSettingsFragment)
        app.idle()
        app.click((app.screen as AppSettingsFragment).binding.portal)
        val choice = app.screen as PortalChoiceFragment
        val list = choice.binding.profileList
        // Picking the first profile must store the same value in "portalUrl" as the screen's
        // selectedProfile; next then loads back to the TV screen.
        list.performItemClick(list.getChildAt(0), 0, 0)
        app.idle()
        assertEquals(sharedPreferences(app.activity).getString("portalUrl", ""), choice.selectedProfile)
        app.click(choice.binding.next)
        app.idle(60_000) { app.screen is TvFragment }
    }
}

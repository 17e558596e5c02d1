/*
 * Robolectric tests for the series screens, each starting at login in its own AppRun. toSeries()
 * logs in, presses back at most three times until the exit dialog appears and takes its series
 * button to a grid of 14 series. open() clicks a grid cell and returns the info screen once its
 * episode text is filled. The tests then check category paging, season and episode choice feeding
 * the player link and the remembered episode, favourites shown in two categories, and the
 * three-character search rule.
 */
package com.jalvavia.mytv.ui.series

import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment
import com.jalvavia.mytv.ui.series.search.SeriesSearchFragment
import com.jalvavia.mytv.ui.tv.TvFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppRun

/** The series screens, each reached from the start: login, loading, TV, exit dialog, series. */
@RunWith(RobolectricTestRunner::class)
class SeriesTest {
    private val app = AppRun()

    private fun toSeries(): SeriesFragment {
        // The login button is clicked unconditionally, so this helper is meant to run only once
        // per test, from a fresh start.
        app.click((app.screen as MyTvUltraLoginFragment).binding.profileButton)
        app.idle(30_000) { app.screen is TvFragment }
        // Back is pressed only while no exit dialog is found, at most three times. If it never
        // appears, the !! below fails the test.
        repeat(3) { if (exitDialog() == null) app.press(KeyEvent.KEYCODE_BACK) }
        // The button bound as exit is labelled "Series", as TvScreenTest's exit dialog check
        // shows.
        app.click(exitDialog()!!.binding.exit)
        app.idle { (app.screen as? SeriesFragment)?.binding?.gridView?.adapter?.count == 14 }
        return app.screen as SeriesFragment
    }

    /**
     * Returns null while the dialog is not shown; it is looked up by tag in the fragment manager
     * that holds the current screen.
     */
    private fun exitDialog() = app.screen?.parentFragmentManager?.findFragmentByTag("exit") as? ExitDialog

    /**
     * Clicks an adapter row with a throwaway View and the position reused as id; the item
     * listeners here only need the position.
     */
    private fun pick(list: AdapterView<*>, position: Int) = list.performItemClick(View(app.activity), position, position.toLong())

    private fun open(f: SeriesFragment, position: Int): SeriesInfoFragment {
        app.idle { f.binding.gridView.adapter != null }
        pick(f.binding.gridView, position)
        // Non-empty episode text marks the point where the info screen has loaded its season and
        // episode, including any remembered from history.
        app.idle { (app.screen as? SeriesInfoFragment)?.binding?.episodeText?.text?.isNotEmpty() == true }
        return app.screen as SeriesInfoFragment
    }

    @Test
    fun seriesScreenListsCategoriesPreselectsThirdAndPagesOn() {
        val f = toSeries()
        // Three categories are listed and the third, "Crime", is preselected in the header.
        assertEquals(listOf("Favourites", "Recent", "Crime"), (0 until f.categoryAdapter.count).map { f.categoryAdapter.getItem(it).name })
        assertEquals("Crime", f.binding.selectCategory.text.toString())
        assertTrue(f.binding.gridView.width > 0)
        var loads = 0
        // observeForever delivers the current list at once, so one emission is counted before any
        // paging.
        f.seriesViewModel.seriesList.observeForever { loads++ }
        // Selecting positions 5 and 6 near the end must ask for one page only: 14 grows to 16 and
        // loads ends at 2 (initial plus one page), not 3.
        for (position in 5..6) f.binding.gridView.onItemSelectedListener.onItemSelected(f.binding.gridView, null, position, 0)
        app.idle { f.binding.gridView.adapter.count == 16 }
        app.idle()
        assertEquals("one next page asked for", 2, loads)
        // The class name is compared as a string; key 139 must lead to the movie screen, and back
        // then key 134 to the TV screen.
        app.press(139)
        assertEquals("MovieFragment", app.screen!!.javaClass.simpleName)
        app.press(KeyEvent.KEYCODE_BACK)
        app.press(134)
        assertTrue(app.screen is TvFragment)
    }

    @Test
    fun infoSeedsHistoryThenOpensSeasonsAndPlaysTheChosenEpisode() {
        val info = open(toSeries(), 0)
        assertEquals("Harbour Lights", info.binding.title.text.toString())
        // The first series opens at season "201-1", episode 1, before any history exists.
        assertEquals("Season 201-1", info.binding.seasonText.text.toString())
        assertEquals("Episode 1", info.binding.episodeText.text.toString())
        app.click(info.binding.seasonButton)
        val seasons = app.screen as SeasonFragment
        assertEquals(2, seasons.binding.seasonList.adapter.count)
        // The second season and its second episode give the link ending "/play/series/201-2-2", in
        // the form series-season-episode.
        pick(seasons.binding.seasonList, 1)
        assertEquals(2, seasons.binding.episodeList.adapter.count)
        pick(seasons.binding.episodeList, 1)
        app.idle { (app.screen as? SeriesPlayerFragment)?.smartExoPlayer?.player?.currentMediaItem != null }
        val uri = (app.screen as SeriesPlayerFragment).smartExoPlayer!!.player!!.currentMediaItem!!.localConfiguration!!.uri
        assertTrue(uri.toString(), uri.toString().contains("/play/series/201-2-2"))
        // Three backs leave the player, the season screen and the info screen, ending on
        // SeriesFragment.
        app.press(KeyEvent.KEYCODE_BACK)
        app.press(KeyEvent.KEYCODE_BACK)
        app.press(KeyEvent.KEYCODE_BACK)
        val again = open(app.screen as SeriesFragment, 0)
        // Reopening the same series now shows season 201-2, episode 2, so the played episode was
        // stored and is offered next.
        assertEquals("Season 201-2", again.binding.seasonText.text.toString())
        assertEquals("Episode 2", again.binding.episodeText.text.toString())
        app.click(again.binding.playButton)
        val player = app.screen as SeriesPlayerFragment
        // The play button passes a "poster" argument to the player screen.
        assertTrue(player.requireArguments().containsKey("poster"))
        app.idle { player.smartExoPlayer?.player?.currentMediaItem != null }
    }

    @Test
    fun favouriteIsSavedRelabelledAndListedWithTheRecentSeries() {
        val info = open(toSeries(), 1)
        // The label turns to "Delete Fav" right after the click, without an idle.
        app.click(info.binding.favButton)
        assertEquals("Delete Fav", info.binding.favButton.text.toString())
        app.press(KeyEvent.KEYCODE_BACK)
        val f = app.screen as SeriesFragment
        // Positions 0 and 1 are Favourites and Recent; "Open Roads" must appear in both after
        // being opened and marked.
        for (category in 0..1) {
            f.binding.seriesCategoryList.performClickAt(category)
            app.idle { f.binding.gridView.adapter != null }
            assertTrue(f.seriesViewModel.loadedSeries.any { it.name == "Open Roads" })
        }
    }

    @Test
    fun searchNeedsThreeCharactersAndOpensTheChosenSeries() {
        app.click(toSeries().binding.header.headerButton)
        val search = app.screen as SeriesSearchFragment
        // "roa" finds one series and "ro" clears the grid, so fewer than three characters give no
        // results.
        search.binding.searchInput.setText("roa")
        app.idle { search.binding.seriesGrid.adapter.count == 1 }
        search.binding.searchInput.setText("ro")
        app.idle { search.binding.seriesGrid.adapter.count == 0 }
        // Typing "roa" then "r" at once must still end with an empty grid, so a late result for
        // the longer text does not stay on screen.
        search.binding.searchInput.setText("roa")
        search.binding.searchInput.setText("r")
        app.idle()
        assertEquals(0, search.binding.seriesGrid.adapter.count)
        search.binding.searchInput.setText("Open")
        app.idle { search.binding.seriesGrid.adapter.count == 1 }
        pick(search.binding.seriesGrid, 0)
        app.idle { (app.screen as? SeriesInfoFragment)?.binding?.title?.text?.toString() == "Open Roads" }
    }
}

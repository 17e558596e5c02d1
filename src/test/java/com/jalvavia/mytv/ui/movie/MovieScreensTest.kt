/*
 * Robolectric tests that drive the movie part of the app from the login screen, with one AppRun
 * per test instance. movies() logs in only when the TV screen is not already showing. It then
 * presses back until the exit dialog appears and takes that dialog's movie button to the grid.
 * info() and player() build on movies() to reach the info and player screens. Each test acts on
 * views, view models and key presses, then checks the navigation, paging, watch history,
 * favourites, track choice, search and stored player type. profileId() reads the profile saved
 * under "portalUrl", so the watch history rows the tests write or read belong to the logged-in
 * profile.
 */
package com.jalvavia.mytv.ui.movie

import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.common.collect.ImmutableList
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.extension.toObject
import com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.movie.player.MoviePlayerChoiceFragment
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.player.PlayerType
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.pro.general.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppRun

/** The movie screens, each reached from the start: login, loading, TV, its exit dialog, movies. */
@RunWith(RobolectricTestRunner::class)
class MovieScreensTest {
    private val run = AppRun()

    /**
     * The NavController of the nav_host fragment, used to read the current destination and to pop
     * back to the TV screen between key checks.
     */
    private fun nav() = run.activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.findNavController()

    /**
     * Decodes the JSON stored under "portalUrl" into a Profile and returns its id as a string, the
     * key the watch history DAO uses.
     */
    private fun profileId() = sharedPreferences(run.activity).getString("portalUrl", "").toObject<Profile>().id.toString()

    /** Logs in with the built-in profile, waits for the TV screen, opens the exit dialog and its movies button. */
    private fun movies(): MovieFragment {
        // keyCodesNavigateAsHandleEventSays calls movies() once per key after popping back to
        // tvFragment, so the login click is skipped when the TV screen is already up.
        if (run.screen !is TvFragment) {
            run.click((run.screen as MyTvUltraLoginFragment).binding.profileButton)
            run.idle(30_000) { run.screen is TvFragment }
        }
        val tv = run.screen!!
        // The first back may only close the info bar (TvScreenTest shows back hides it before the
        // dialog opens), so the loop keeps pressing until the "exit" tag is found.
        while (tv.parentFragmentManager.findFragmentByTag("exit") == null) run.press(KeyEvent.KEYCODE_BACK)
        // The button bound as login carries the label "Movies", as the exit dialog test in
        // TvScreenTest asserts.
        run.click((tv.parentFragmentManager.findFragmentByTag("exit") as ExitDialog).binding.login)
        // The idle condition is a non-empty movie list, so callers see the first page loaded
        // rather than an empty grid.
        run.idle { (run.screen as? MovieFragment)?.movieVM?.movies?.value?.isNotEmpty() == true }
        return run.screen as MovieFragment
    }

    /**
     * Clicks the grid cell at position with the position as item id, then returns the info screen
     * that opens.
     */
    private fun info(movies: MovieFragment, position: Int = 0): MovieInfoFragment {
        movies.binding.movieGrid.performItemClick(movies.binding.movieGrid, position, position.toLong())
        run.idle { run.screen is MovieInfoFragment }
        return run.screen as MovieInfoFragment
    }

    /**
     * Always opens the first movie; the idle condition is a current media item on the player, so
     * the stream has been handed to ExoPlayer before the test checks it.
     */
    private fun player(): MoviePlayerFragment {
        val info = info(movies())
        run.click(info.binding.play)
        run.idle { (run.screen as? MoviePlayerFragment)?.smartExoPlayer?.player?.currentMediaItem != null }
        return run.screen as MoviePlayerFragment
    }

    @Test
    fun listsTheDefaultCategoryAndLoadsTheNextPageNearTheEnd() {
        // The default category has id "10" and a first page of 14 movies.
        val movies = movies()
        assertEquals("10", movies.clickedCategory.id)
        assertEquals(14, movies.movieAdapter.count)
        // Selecting index 3 of 14 must not page, while index 4 must add the next page and bring
        // the count to 16. This pins the threshold that sets how near the end a selection loads
        // more.
        movies.itemSelectedListener.onItemSelected(movies.binding.movieGrid, null, 3, 3)
        run.idle()
        assertEquals(14, movies.movieAdapter.count)
        movies.itemSelectedListener.onItemSelected(movies.binding.movieGrid, null, 4, 4)
        run.idle { movies.movieAdapter.count == 16 }
        // The third category ("-5") refills with 14 movies and the second yields an empty list, so
        // switching category replaces the list rather than appending to it.
        movies.binding.movieCategoryList.performClickAt(2)
        run.idle { movies.movieVM.movies.value?.size == 14 && movies.clickedCategory.id == "-5" }
        movies.binding.movieCategoryList.performClickAt(1)
        run.idle()
        assertEquals(emptyList<Any>(), movies.movieVM.movies.value)
    }

    @Test
    fun keyCodesNavigateAsHandleEventSays() {
        // Two key codes lead to the search screen and two to the TV screen; each pair maps to one
        // destination.
        val expected = mapOf(137 to R.id.movieSearchFragment, 10095 to R.id.movieSearchFragment, 134 to R.id.tvFragment, 10093 to R.id.tvFragment)
        expected.forEach { (code, destination) ->
            movies()
            run.press(code)
            run.idle()
            assertEquals(destination, nav().currentDestination?.id)
            // inclusive = false keeps tvFragment on the stack, so the next movies() call finds the
            // TV screen and skips login.
            nav().popBackStack(R.id.tvFragment, false)
            run.idle()
        }
    }

    @Test
    fun infoOffersResumeOnlyPastTenSecondsAndTogglesTheFavourite() {
        val info = info(movies())
        val movie = info.playingMovie
        // Writes a history row at the given position, then reassigns currentMovie so the info
        // screen renders again. It returns the play label the screen now shows.
        fun replay(position: Long): String {
            runBlocking { info.movieViewModel.watchHistoryRepository.watchHistoryDao.saveWatchHistory(MovieWatchHistory(movie.id, profileId(), position)) }
            info.movieViewModel.currentMovie.value = movie
            run.idle()
            return info.binding.play.text.toString()
        }
        // 10001 ms is past ten seconds and yields the resume label (with its trailing space) plus
        // a visible restart button. Exactly 10000 ms gives plain "Play", so the bound is strict.
        assertEquals("Play (Resume) ", replay(10001))
        assertTrue(info.binding.restart.isVisible)
        assertEquals("Play", replay(10000))
        assertFalse(info.binding.restart.isVisible)
        // Each click flips both the label and favoriteState: "Delete Fav"/true after the first
        // click, "Add Fav"/false after the second.
        run.click(info.binding.favourite)
        run.idle { info.binding.favourite.text == "Delete Fav" && info.movieViewModel.favoriteState.value == true }
        run.click(info.binding.favourite)
        run.idle { info.binding.favourite.text == "Add Fav" && info.movieViewModel.favoriteState.value == false }

        // The label follows the movie shown, not the one shown before it.
        val other = info.movieViewModel.movies.value!![1]
        info.movieViewModel.currentMovie.value = other
        run.idle()
        // The first movie becomes a favourite while the other movie is on screen; favoriteState
        // turns true, yet the label stays "Add Fav".
        info.movieViewModel.addFavorite(movie)
        run.idle { info.movieViewModel.favoriteState.value == true }
        run.idle()
        assertEquals("Add Fav", info.binding.favourite.text.toString())
        info.movieViewModel.currentMovie.value = movie
        run.idle { info.binding.favourite.text == "Delete Fav" }
        info.movieViewModel.currentMovie.value = other
        run.idle { info.binding.favourite.text == "Add Fav" }
    }

    @Test
    fun playerPlaysTheLinkAnswersKeysAndSavesThePositionOnLeaving() {
        val player = player()
        val exo = player.smartExoPlayer.player!!
        // The stream link carries movie id 101, the same id later used to read the saved watch
        // history.
        assertTrue(exo.currentMediaItem!!.localConfiguration!!.uri.toString().contains("play/vod/101"))
        assertTrue(player.recommendAdapter.itemCount in 1..14)
        // From position 0, key 90 must seek to 10 s and key 89 back to 0. Key 127 must clear
        // playWhenReady and key 86 must leave the player idle.
        run.press(90)
        assertEquals(10_000L, exo.currentPosition)
        run.press(89)
        assertEquals(0L, exo.currentPosition)
        run.press(127)
        assertFalse(exo.playWhenReady)
        run.press(86)
        assertEquals(Player.STATE_IDLE, exo.playbackState)

        // Builds a one-format group in language "de" and asserts that ExoPlayer derives the
        // expected track type from the MIME type.
        fun group(type: Int, mime: String) = Tracks.Group(
            TrackGroup(Format.Builder().setSampleMimeType(mime).setLanguage("de").build()), false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(false)
        ).also { assertEquals(type, it.type) }
        // The same tracks are reported twice, and the audio list must still hold one entry, so
        // repeated track events do not duplicate rows.
        repeat(2) { player.smartExoPlayer.listener!!.onTracksChanged(Tracks(ImmutableList.of(group(C.TRACK_TYPE_AUDIO, MimeTypes.AUDIO_AAC), group(C.TRACK_TYPE_TEXT, MimeTypes.TEXT_VTT)))) }
        run.click(player.binding.controller.audioButton)
        assertEquals(1, player.audioAdapter.count)
        // Choosing the only audio row must set "de" as the preferred audio language; the subtitle
        // row does the same for text below.
        player.audioDialog.binding.trackList.performClickAt(0)
        assertEquals(listOf("de"), exo.trackSelectionParameters.preferredAudioLanguages)
        run.click(player.binding.controller.subtitleButton)
        player.subtitleDialog.binding.trackList.performClickAt(0)
        assertEquals(listOf("de"), exo.trackSelectionParameters.preferredTextLanguages)

        // The first back only hides the controller; the second opens the exit dialog, where cancel
        // keeps the player and OK returns to the info screen.
        run.press(KeyEvent.KEYCODE_BACK)
        assertFalse(player.playerController.isControllerVisible())
        run.press(KeyEvent.KEYCODE_BACK)
        run.idle()
        val exit = player.childFragmentManager.findFragmentByTag("exitPlayerDialog") as PlayerExitDialog
        run.click(exit.binding.exitCancel)
        assertTrue(run.screen is MoviePlayerFragment)
        run.press(KeyEvent.KEYCODE_BACK)
        run.idle()
        run.click((player.childFragmentManager.findFragmentByTag("exitPlayerDialog") as PlayerExitDialog).binding.exitOk)
        run.idle { run.screen is MovieInfoFragment }
        val saved = runBlocking { player.movieViewModel.watchHistoryRepository.watchHistoryDao.getWatchHistory(profileId(), "101") }
        // Leaving through OK must have stored a watched value of 1 for movie 101 under the current
        // profile.
        assertEquals(1, saved!!.watched)
    }

    @Test
    fun searchNeedsThreeCharactersAndOpensTheChosenMovie() {
        movies()
        run.press(137)
        val search = run.screen as MovieSearchFragment
        // Two characters give no results; "harb" matches exactly one movie, "Silent Harbor", which
        // opens in the info screen.
        search.binding.searchInput.setText("ha")
        run.idle()
        assertEquals(0, search.movieAdapter.count)
        search.binding.searchInput.setText("harb")
        run.idle { search.movieAdapter.count == 1 }
        search.binding.movieGrid.performItemClick(search.binding.movieGrid, 0, 0)
        run.idle { run.screen is MovieInfoFragment }
        assertEquals("Silent Harbor", (run.screen as MovieInfoFragment).binding.title.text.toString())
    }

    @Test
    fun chosenPlayerIsStoredAndGivenToBothViewModels() {
        val player = player()
        // The list is clicked at the enum ordinal, so row order is expected to follow PlayerType's
        // declaration order.
        run.click(player.binding.controller.actionButton)
        val choice = player.childFragmentManager.findFragmentByTag("playerChoice") as MoviePlayerChoiceFragment
        choice.binding.playerList.performClickAt(PlayerType.SOFTWARE.ordinal)
        run.idle()
        // The preference holds the JSON form of the enum, a quoted string, and both the movie view
        // model and the activity-scoped SeriesVM must report the same type.
        assertEquals("\"SOFTWARE\"", sharedPreferences(run.activity).getString("player_type", null))
        assertEquals(PlayerType.SOFTWARE, player.movieViewModel.playerType.value)
        assertEquals(PlayerType.SOFTWARE, ViewModelProvider(run.activity)[SeriesVM::class.java].playerType.value)
    }
}

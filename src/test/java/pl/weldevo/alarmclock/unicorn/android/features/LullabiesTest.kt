/*
 * Exercises the lullaby grid and the player screen against the local content server that
 * ContentServerRule provides. The audio player comes from Koin, and its ExoPlayer is pulled out of
 * a private field, so each check can compare the app's PlayerState with what ExoPlayer is really
 * doing. After play turns off the compose clock's automatic advance, every wait goes through until
 * and step, which move Robolectric's main looper and the compose clock forward together while real
 * time passes for the player's threads and the server. recordSongs keeps every song id reported
 * while playing, so a song that ends at once is still seen.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.imageLoader
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource.ILullabyLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.FiltersState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.ContentServerRule
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp
import pl.weldevo.alarmclock.unicorn.android.shows
import pl.weldevo.alarmclock.unicorn.android.tap
import pl.weldevo.alarmclock.unicorn.android.tapImage
import pl.weldevo.alarmclock.unicorn.android.waitForText

@RunWith(AndroidJUnit4::class)
class LullabiesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Serves the remote lullabies and their pictures; its host is part of the image cache keys
     * checked below.
     */
    @get:Rule
    val content = ContentServerRule()

    private val player get() = koin.get<IAudioPlayer>()
    /**
     * Reads the private field "mediaPlayer" by reflection, so renaming it breaks every ExoPlayer
     * check; as a getter it asks Koin again on each use and so follows the current launch.
     */
    private val exo get() = player.javaClass.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(player) as ExoPlayer
    /**
     * Null whenever the state is not PlayingState, so a check such as playing?.isPlaying == true
     * fails quietly instead of throwing.
     */
    private val playing get() = player.playerStateFlow.value as? PlayerState.PlayingState

    /** Every song the player has had, in order: under Robolectric a song may end at once. */
    private val songs = mutableListOf<Int>()

    /**
     * The Unconfined dispatcher starts collecting on the calling thread at once, so states emitted
     * right after this call are recorded; nothing here cancels the job, and it keeps collecting
     * after it is started.
     */
    private fun recordSongs() = CoroutineScope(Dispatchers.Unconfined).launch {
        player.playerStateFlow.collect { state -> (state as? PlayerState.PlayingState)?.let { songs += it.currentSong.id } }
    }

    /**
     * Waits, in real time, for the player's threads and the server, moving the screen's clock by
     * hand once a song plays: its picture pans for as long as it plays.
     */
    private fun until(done: () -> Boolean) {
        // Each round sleeps 50 ms of real time, so the 200 rounds give the condition at least ten
        // seconds before the test fails.
        repeat(200) {
            step()
            if (done()) return
            Thread.sleep(50)
        }
        // The failure message carries the last player state, so a stuck test shows where the
        // player stopped.
        throw AssertionError("not reached; the player is ${player.playerStateFlow.value}")
    }

    private fun step() {
        // idleFor moves Robolectric's clock and runs what is due on the main looper; the compose
        // clock is moved separately because, with autoAdvance off, it only moves by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.mainClock.advanceTimeBy(50)
    }


    private fun openLullabies() {
        compose.tapImage("lullabies")
        compose.waitForText("Dreamy Clouds")
    }

    /** Opens the player on this song, and waits until it plays. */
    private fun play(title: String, id: Int) {
        openLullabies()
        recordSongs()
        // Turned off before the tap, so the endless pan of the song's picture cannot keep the
        // rule's own idling from finishing.
        compose.mainClock.autoAdvance = false
        compose.tap(title)
        // All three must agree: the id was reported, ExoPlayer is playing, and the app's state
        // says it is playing.
        until { id in songs && exo.isPlaying && playing?.isPlaying == true }
        // The screens cross-fade: the list's buttons stay until that ends.
        repeat(20) { step() }
    }

    /** The player's top bar buttons, from the left: back, timer, dim, blue light. */
    private fun tapTopBar(index: Int) {
        // Gathers every clickable node on the screen, and the top bar is picked out of them below.
        val nodes = compose.onAllNodes(hasClickAction())
        val found = nodes.fetchSemanticsNodes()
        // Clickable nodes whose bottom edge is above 200 px in the root count as the bar, sorted
        // by left edge; index 1 is therefore the second button from the left, the timer.
        val bar = found.indices.filter { found[it].boundsInRoot.bottom < 200 }.sortedBy { found[it].boundsInRoot.left }
        nodes[bar[index]].performClick()
    }

    @Test
    fun theGridListsTheStoredAndTheServedLullabiesWithTheirPictures() {
        launchApp().use {
            openLullabies()
            listOf("Twinkle Little Star", "Moonlit Melodies", "Sleepy Bear", "Starlight Lullaby").forEach { compose.waitForText(it) }
            // A key for the server's thumbnail in Coil's memory cache shows that the picture
            // itself loaded, not only the titles.
            until { app.imageLoader.memoryCache!!.keys.any { it.key == "${content.server.host}/uploads/thumbnail_dreamy_clouds.png" } }
        }
    }

    @Test
    fun offlineTheGridKeepsTheStoredLullabiesAndShowsTheNotice() {
        // Stops the server and clears the active network, so the app sees no connection at all and
        // cannot reach the content.
        content.server.stop()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        launchApp().use {
            compose.tapImage("lullabies")
            compose.waitForText("You need internet connection", substring = true)
            compose.waitForText("Sleepy Bear")
            // Dreamy Clouds comes only from the server, so it must be missing while the stored
            // songs stay listed.
            assertFalse(compose.shows("Dreamy Clouds", substring = true))
        }
    }

    @Test
    fun aLockedLullabyPlaysOnlyItsPreview() {
        launchApp().use {
            openLullabies()
            compose.tap("Starlight Lullaby")
            compose.waitForText("Unlock premium song")
            // The round picture on top of the popup starts the preview.
            compose.onAllNodesWithContentDescription("", useUnmergedTree = true).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            // Media id "22" is Starlight Lullaby, the same song the unlock test finds with id 22.
            until { exo.isPlaying && exo.currentMediaItem?.mediaId == "22" }
            assertTrue(player.playerStateFlow.value is PlayerState.PlayingPreview)
            // Five seconds on, while it still plays, the preview stops.
            until { player.playerStateFlow.value is PlayerState.Ready && !exo.isPlaying }
            // The locked song is not among the songs the player plays.
            assertTrue((0 until exo.mediaItemCount).none { exo.getMediaItemAt(it).mediaId == "22" })
        }
    }

    @Test
    fun unlockingALockedLullabyAddsACrownAndOpensIt() {
        launchApp().use {
            val settings = koin.get<ISettingsRepository>()
            // Reading the crowns once first creates the settings row, so the crown from the unlock
            // is counted and the total can reach exactly 1.
            runBlocking { settings.getEarnedCrowns().first() }
            openLullabies()
            compose.tap("Starlight Lullaby")
            compose.tap("Unlock premium song")
            compose.waitForText("unlocked a new item", substring = true)
            until { runBlocking { settings.getEarnedCrowns().first() } == 1L }
            // The stored lullaby with id 22 must no longer be marked paid once it has been
            // unlocked.
            assertFalse(runBlocking { koin.get<ILullabyLocalDataSource>().lullabies.first() }.first { it.id == 22 }.paid)
            Espresso.pressBack()
            // The recorder starts only now, so finding 22 in songs proves the song played after
            // the unlock.
            recordSongs()
            compose.tap("Starlight Lullaby")
            until { 22 in songs && exo.isPlaying }
        }
    }

    @Test
    fun thePlayerPlaysTheChosenSongWithItsControls() {
        launchApp().use {
            // Dreamy Clouds is song id 21, which play waits for.
            play("Dreamy Clouds", 21)
            compose.tapImage("play/pause")
            until { !exo.isPlaying && playing?.isPlaying == false }
            compose.tapImage("play/pause")
            until { exo.isPlaying && playing?.isPlaying == true }
            // The player holds the three unlocked songs and goes round them.
            val song = exo.currentMediaItemIndex
            compose.tapImage("next")
            // The title shown on screen must also match the new current song, not just ExoPlayer's
            // index.
            until { exo.currentMediaItemIndex != song && compose.shows(playing!!.currentSong.name, substring = true) }
            val next = exo.currentMediaItemIndex
            compose.tapImage("prev")
            until { exo.currentMediaItemIndex != next }
            compose.tapImage("shuffle")
            until { exo.shuffleModeEnabled && playing?.shuffleMode == true }
            // The progress slider is the one node with the SetProgress action; the wait then asks
            // only that playback has reached at least 2 000 ms.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(0.9f) }
            until { exo.currentPosition >= 2_000 }
        }
    }

    @Test
    fun theLoopModeGoesOffOneAllAndDecidesWhetherTheEndsWrapAround() {
        launchApp().use {
            play("Dreamy Clouds", 21)
            assertTrue(playing!!.canNext)
            // The presses run through the loop modes in the order off, one, all, as the checks
            // after each press confirm.
            compose.tapImage("Loop mode")
            // The last song has no next one once the list no longer wraps around.
            until { exo.repeatMode == Player.REPEAT_MODE_OFF && playing?.canNext == false && playing?.canPrev == true }
            compose.tapImage("Loop mode")
            until { exo.repeatMode == Player.REPEAT_MODE_ONE }
            compose.tapImage("Loop mode")
            // Back on repeat-all, the last song has a next one again, because the list wraps
            // around.
            until { exo.repeatMode == Player.REPEAT_MODE_ALL && playing?.canNext == true }
        }
    }

    @Test
    fun theSleepTimerCountsDownPausesAtZeroAndCanBeStopped() {
        launchApp().use {
            play("Dreamy Clouds", 21)
            // Index 1 of the top bar is the timer button, counting from the left.
            tapTopBar(1)
            until { compose.shows("Set up timer", substring = true) }
            // OK accepts the popup's preset time without changing it.
            compose.onNodeWithText("OK", useUnmergedTree = true).performClick()
            // The popup starts at ten and a half hours.
            until { compose.shows("10:29:", substring = true) }
            assertTrue(player.timerStateFlow.value.isTimerOn)
            // Tapping the timer icon while it runs stops the timer and also pauses the music.
            compose.tapImage("timer icon")
            until { !player.timerStateFlow.value.isTimerOn && !exo.isPlaying }

            compose.tapImage("play/pause")
            until { exo.isPlaying }
            // A one-second timer is set on the player directly; the real sleep and the looper idle
            // then cover both real-time and looper-scheduled countdowns.
            player.setTimer(Duration.ofSeconds(1))
            Thread.sleep(1_000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            until { !player.timerStateFlow.value.isTimerOn && !exo.isPlaying && playing?.isPlaying == false }
        }
    }

    @Test
    fun theFiltersUnlockForADayAfterAnAd() {
        launchApp().use {
            play("Dreamy Clouds", 21)
            // Index 2 of the top bar is the dim button, which opens its popup while the filters
            // are still locked.
            tapTopBar(2)
            until { compose.shows("Get better sleep with dimmed screen", substring = true) }
            compose.onNodeWithText("Unlock for 24h", useUnmergedTree = true).performClick()
            val settings = koin.get<ISettingsRepository>()
            // Epoch seconds for the moment before the ad; the saved unlock time must be no more
            // than 5 seconds older than this.
            val now = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()
            until { runBlocking { settings.getLastFiltersUnlockTime().first() } >= now - 5 }
            // Unlocked, both filters apply at once, without the popup.
            tapTopBar(3)
            tapTopBar(2)
            // Five steps of 100 ms give a popup time to appear before the checks look for one.
            repeat(5) { compose.mainClock.advanceTimeBy(100) }
            assertFalse(compose.shows("Protect your eyes", substring = true))
            assertFalse(compose.shows("Get better sleep", substring = true))
        }
        // With D as oneDayInSeconds, an unlock made D − 60 seconds ago still counts, one made D +
        // 60 seconds ago does not, and an unlock time of -1 does not count either.
        val now = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()
        assertTrue(FiltersState(now - FiltersState.oneDayInSeconds + 60).filtersAvailable)
        assertFalse(FiltersState(now - FiltersState.oneDayInSeconds - 60).filtersAvailable)
        assertFalse(FiltersState(-1).filtersAvailable)
    }

    @Test
    fun theFloatingPlayerShowsThePlayingSongPausesAndOpensThePlayer() {
        launchApp().use { scenario ->
            play("Dreamy Clouds", 21)
            compose.tapImage("play/pause")
            until { !exo.isPlaying }
            val title = playing!!.currentSong.name
            // Going back to the grid leaves the song's title shown twice: once in the grid and
            // once in the floating bar.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            until { compose.onAllNodesWithText(title, useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
            // Its buttons, from the left: previous, play/pause, next.
            val buttons = compose.onAllNodesWithContentDescription("", useUnmergedTree = true)
            buttons[1].performClick()
            until { exo.isPlaying }
            buttons[1].performClick()
            until { !exo.isPlaying }
            // The bar is below the grid, which shows the song too.
            val shown = compose.onAllNodesWithText(playing!!.currentSong.name, useUnmergedTree = true)
            until { shown.fetchSemanticsNodes().size == 2 }
            // The second match is the floating bar; tapping it opens the player, which is known by
            // its progress slider.
            shown[1].performClick()
            until { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNodes().isNotEmpty() }
            // Two backs: from the player to the grid, then from the grid to Home.
            repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            // Home shows it in its top bar.
            until { compose.shows(title, substring = true) && compose.onAllNodesWithContentDescription("unicorn", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}

/*
 * Drives the comics grid and reader through the UI while ContentServerRule serves extra comics,
 * and checks the result in the local comics source and in the settings. Each label on screen is a
 * comic's sort_order plus one, so "1" to "3" are sort orders 0 to 2. ContentServerRule stops Koin
 * and the server after each test.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource.IComicsLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.IComicsRepository
import pl.weldevo.alarmclock.unicorn.data.ComicSource
import pl.weldevo.alarmclock.unicorn.android.ContentServerRule
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp
import pl.weldevo.alarmclock.unicorn.android.shows
import pl.weldevo.alarmclock.unicorn.android.tap
import pl.weldevo.alarmclock.unicorn.android.waitForText

@RunWith(AndroidJUnit4::class)
class ComicsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val content = ContentServerRule()

    /**
     * Getters, so the comics source and settings are looked up in the current Koin context on
     * every use.
     */
    private val comics get() = koin.get<IComicsLocalDataSource>()
    private val settings get() = koin.get<ISettingsRepository>()


    /** Opens the comics from the poster, at the top of the room, in the middle. */
    private fun openComics() {
        compose.waitForText("Lullabies")
        // The click lands 420 pixels below the top of the root, halfway across.
        compose.onRoot().performTouchInput { click(Offset(centerX, 420f)) }
        // Waiting for "3" means the grid has loaded its unlocked comics.
        compose.waitForText("3")
    }

    @Test
    fun theGridListsTheUnlockedComicsAndTheServerAddsLockedOnes() {
        launchApp().use {
            openComics()
            compose.waitForText("Start reading")
            // Comics 1 and 2 are listed while 4 is not yet unlocked.
            listOf("1", "2").forEach { compose.waitForText(it) }
            assertFalse(compose.shows("4"))
            // Once the server's comics are merged, the local source holds 16 comics; those from
            // sort order 8 upward must be paid, come from the network and have images on the
            // server's host.
            compose.waitUntil(5_000) { runBlocking { comics.getComics().first() }.size == 16 }
            val served = runBlocking { comics.getComics().first() }.filter { it.sort_order >= 8 }
            assert(served.all { it.paid && it.source == ComicSource.Network && it.image_en_url.startsWith(content.server.host) })
        }
    }

    @Test
    fun theReaderOpensAtTheChosenComicAndPagesThroughTheUnlockedOnes() {
        launchApp().use {
            openComics()
            compose.tap("2")
            compose.waitForText("Unlock new comic")
            // The reader opens on comic 2, not at the start, so comic 1 is not shown.
            assertFalse(compose.shows("1"))
            compose.waitForText("3")
            // Scrolling the reader to index 0 reaches comic 1, so the reader pages through the
            // unlocked comics from the first.
            compose.onNode(hasScrollAction()).performScrollToIndex(0)
            compose.waitForText("1")
        }
    }

    @Test
    fun unlockingANewComicUnlocksTheNextThreeAndAddsACrown() {
        launchApp().use {
            // Reads the crowns once before anything is unlocked; the wait below then expects
            // exactly 1.
            runBlocking { settings.getEarnedCrowns().first() }
            openComics()
            compose.tap("3")
            // The reader moves to the comic half a second after it opens.
            compose.waitForText("Unlock new comic")
            // 600 ms covers the 500 ms move, with room to spare, before the unlock button is
            // tapped.
            compose.mainClock.advanceTimeBy(600)
            compose.tap("Unlock new comic")
            compose.waitUntil(5_000) { runBlocking { settings.getEarnedCrowns().first() } == 1L }
            // Sort orders 0 to 2 were free before, so unlocking three more leaves 0 to 5 free, and
            // comic 4 appears.
            assertEquals(listOf(0, 1, 2, 3, 4, 5), runBlocking { comics.getComics().first() }.filter { !it.paid }.map { it.sort_order })
            compose.waitForText("4")
        }
    }

    @Test
    fun leavingTheReaderSavesTheLastComicAndContinueReadingOpensItThere() {
        launchApp().use { scenario ->
            openComics()
            compose.tap("2")
            compose.waitForText("Unlock new comic")
            // Waits until comic 1 is gone, so the reader has settled on comic 2 before back is
            // pressed.
            compose.waitUntil(5_000) { !compose.shows("1") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Continue reading")
            // Leaving the reader stores the comic it was showing, here 2.
            assertEquals(2, runBlocking { settings.getLastVisibleComic().first() })
            compose.tap("Continue reading")
            compose.waitForText("Unlock new comic")
            // Continue reading reopens the reader on comic 2 rather than at comic 1.
            compose.waitUntil(5_000) { !compose.shows("1") && compose.shows("2") }
        }
    }

    @Test
    fun earlierComicsUnlockMoreAtOnce() = runBlocking {
        launchApp().use {
            openComics()
            // The first listed comic serves as a template; only id, sort_order and paid change in
            // the copies.
            val seed = comics.getComics().first().first()
            // With comic 41 the last unlocked, two follow; with comic 64, one.
            for ((last, unlocked) in listOf(40 to 42, 63 to 64)) {
                // Sort orders 0 to 70, free up to and including last; the second round writes the
                // same ids again with a new split.
                comics.insertComics((0..70).map { seed.copy(id = it, sort_order = it, paid = it > last) })
                koin.get<IComicsRepository>().unlockComic()
                // Trace: with 0 to 40 free, unlocking makes 41 and 42 free, so the last unlocked
                // is 42; with 0 to 63 free, only 64.
                assertEquals(unlocked, comics.getLastUnlockedComics().sort_order)
            }
        }
    }
}

/*
 * Tests the plush room and its details pager against the local content server. openPlush goes from
 * Home into the room, waits until its five plush nodes are on screen, and taps one by its index in
 * tree order. The repository is read from Koin with blocking calls to check what is stored and
 * which plush is active. No @After stops Koin here, so a test can still read the repository after
 * its launch has closed. One test calls the unlock action with false directly, then unlocks
 * through the screen, to show that only the second path frees the plush.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.imageLoader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.PlushiesDetailsScreenViewModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.PlushiesDetailsUnlockAction
import pl.weldevo.alarmclock.unicorn.android.ContentServerRule
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.tap
import pl.weldevo.alarmclock.unicorn.android.waitForText
import pl.weldevo.alarmclock.unicorn.android.launchApp

@RunWith(AndroidJUnit4::class)
class PlushiesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val content = ContentServerRule()

    /**
     * A getter, so each use asks Koin for the repository of the current launch.
     */
    private val plushies get() = koin.get<IPlushiesRepository>()


    /** Opens the plush room from Home, then the plush on this place of the shelves. */
    private fun openPlush(place: Int) {
        compose.waitForText("Lullabies")
        compose.onNodeWithContentDescription("plush", useUnmergedTree = true).performTouchInput { click() }
        // Exactly five nodes described "plush" mark the room as shown; place is an index into
        // those nodes.
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("plush", useUnmergedTree = true).fetchSemanticsNodes().size == 5 }
        compose.onAllNodesWithContentDescription("plush", useUnmergedTree = true)[place].performTouchInput { click() }
    }

    @Test
    fun theRoomShowsTheStoredPlushiesTheFirstFreeAndActive() {
        launchApp().use {
            openPlush(0)
        }
        // Read after the launch has closed; this works only because Koin is not stopped in this
        // class.
        val stored = runBlocking { plushies.getPlushies().first() }
        assertEquals(5, stored.size)
        assertEquals(1, runBlocking { plushies.getActivePlush().first().id })
        // Only the first stored plush is free; every other one is paid.
        assertTrue(!stored.first().paid && stored.drop(1).all { it.paid })
    }

    @Test
    fun theDetailsPagerOpensAtTheTappedPlushWithItsPictureAndButtons() {
        launchApp().use {
            openPlush(1)
            compose.waitForText("Riley roar")
            compose.waitForText("Unlock")
            compose.waitForText("Get premium")
            compose.waitUntil(5_000) { app.imageLoader.memoryCache!!.keys.any { it.key == "${content.server.host}/uploads/plush_lion.png" } }
            // Scrolls the pager back to index 0, the first plush, which is the active one and so
            // shows "Chosen".
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performScrollToIndex(0)
            compose.waitForText("Chosen")
        }
    }

    @Test
    fun aPlushUnlocksOnlyForARewardAndTheChosenOneStandsInTheRoom() {
        launchApp().use {
            // Reading the crowns once first creates the settings row, so the crown given by the
            // unlock counts from zero.
            runBlocking { koin.get<ISettingsRepository>().getEarnedCrowns().first() }
            openPlush(1)
            compose.waitForText("Riley roar")
            val lion = runBlocking { plushies.getPlushies().first() }[1]
            // Called directly with false; the check after the idle shows that this call leaves the
            // lion still paid.
            PlushiesDetailsUnlockAction(koin.get<PlushiesDetailsScreenViewModel>(), lion)(false)
            // Idles the main looper for 100 ms so any work the action posted there has run before
            // the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(runBlocking { plushies.getPlushies().first() }[1].paid)
            // The on-screen Unlock frees the plush and adds exactly one crown, as the two checks
            // below confirm.
            compose.tap("Unlock")
            compose.waitForText("Select")
            assertTrue(!runBlocking { plushies.getPlushies().first() }[1].paid)
            assertEquals(1L, runBlocking { koin.get<ISettingsRepository>().getEarnedCrowns().first() })
            compose.tap("Select")
            // The app goes back to Home a moment after the plush is chosen.
            compose.waitUntil(5_000) {
                // The looper is idled inside each poll, so the delayed return to Home gets to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                runBlocking { plushies.getActivePlush().first() }.id == lion.id &&
                    compose.onAllNodesWithContentDescription("unicorn", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}

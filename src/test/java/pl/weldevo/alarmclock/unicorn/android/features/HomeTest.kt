/*
 * Drives the home room under Robolectric through a Compose rule that owns no activity of its own:
 * each test launches the app itself, and Koin is stopped afterwards so that the next launch can
 * start it again. Sounds are checked through the effects player's private SoundPool, whose
 * Robolectric shadow records what was played. The polling waits run through the rule's waitUntil.
 * The last test skips the UI and calls the unicorn repository directly, rewinding its private
 * last-opening time by reflection so that the minimum interval passes without a real wait.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import android.media.SoundPool
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pl.weldevo.alarmclock.unicorn.android.features.home.data.repository.MAX_UNICORN_DIALOG_ID
import pl.weldevo.alarmclock.unicorn.android.features.home.data.repository.MIN_UNICORN_DIALOG_ID
import pl.weldevo.alarmclock.unicorn.android.features.home.data.repository.MINIMAL_INTERVAL_BETWEEN_OPENINGS
import pl.weldevo.alarmclock.unicorn.android.features.home.data.repository.UnicornRepositoryImpl
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers.unicornDialogStringMap
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp
import pl.weldevo.alarmclock.unicorn.android.shows
import pl.weldevo.alarmclock.unicorn.android.tap
import pl.weldevo.alarmclock.unicorn.android.tapImage
import pl.weldevo.alarmclock.unicorn.android.waitForText

@RunWith(AndroidJUnit4::class)
class HomeTest {
    /**
     * createEmptyComposeRule attaches to whatever activity launchApp starts, so no compose call
     * can find a node until a test has launched the app.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Koin is started on each launch, and starting it a second time while it runs fails, so it is
     * stopped after every test.
     */
    @After
    fun stop() = stopKoin()

    /** Whether the effects player has played this sound, once the pool reports it loaded. */
    private fun pool() = koin.get<IEffectsSoundPlayer>().let { player ->
        player.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(player) as SoundPool
    }

    /**
     * waitUntil throws once 5 seconds pass without the condition, so the only way this returns is
     * with the sound reported as played.
     */
    private fun played(sound: Int): Boolean {
        // A sound heard for the first time plays once the pool reports it loaded.
        compose.waitUntil(5_000) {
            // The load notice is sent again on each poll, and any exception it raises is
            // swallowed, so the played check on the next line still runs every time.
            runCatching { shadowOf(pool()).notifyResourceLoaded(sound, true) }
            shadowOf(pool()).wasResourcePlayed(sound)
        }
        return true
    }


    @Test
    fun theUnicornSpeaksOneOfItsLinesAndIsHeard() {
        // use closes the launched scenario even when an assertion fails, so the next test starts
        // without a leftover activity.
        launchApp().use {
            compose.tapImage("unicorn")
            // Every line the unicorn can say is turned into text up front, so the wait matches
            // whichever dialog id the repository picked.
            val lines = unicornDialogStringMap.values.map { app.getString(it) }
            compose.waitUntil(5_000) { lines.any { compose.shows(it, substring = true) } }
            assertTrue(played(R.raw.save))
            // A touch on the furniture closes the dialog, and the next wait needs every line to be
            // gone from the screen.
            compose.onNodeWithContentDescription("furniture", useUnmergedTree = true).performTouchInput { click() }
            compose.waitUntil(5_000) { lines.none { compose.shows(it, substring = true) } }
        }
    }

    private fun SemanticsNodeInteraction.touch() = performTouchInput { click() }

    @Test
    fun theRoomLeadsToEveryPartOfTheAppWithItsSound() {
        launchApp().use { scenario ->
            fun goesTo(destination: String, open: () -> Unit) {
                // Each trip starts and ends on Home: "Lullabies" shows that the back press of the
                // previous trip has landed before the next tap.
                compose.waitForText("Lullabies", substring = true)
                // Clearing the record first keeps an open_note played on an earlier trip from
                // passing this trip's check.
                pool().let { shadowOf(it).clearPlayed() }
                open()
                compose.waitForText(destination, substring = true)
                assertTrue(played(R.raw.open_note))
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            }
            goesTo("Click \"+\" button") { compose.tapImage("alarms") }
            goesTo("Twinkle Little Star") { compose.tapImage("lullabies") }
            goesTo("Plushies") { compose.onNodeWithContentDescription("plush", useUnmergedTree = true).touch() }
            goesTo("Rate us") { compose.onNodeWithContentDescription("premium", useUnmergedTree = true).performClick() }
            // Taps the last node with the Button role, which is the way to the crowns screen; the
            // index is size - 1, so this throws if there is no such button.
            goesTo("Collect crowns") { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick() }
            // onNodeWithContentDescription needs exactly one match, so a second node on Home with
            // an empty description would make this lookup fail.
            goesTo("OPEN") { compose.onNodeWithContentDescription("", useUnmergedTree = true).touch() }
            // The poster has no description: it hangs at the top of the room, in the middle.
            goesTo("Start reading") { compose.onRoot().performTouchInput { click(Offset(centerX, 420f)) } }
        }
    }

    @Test
    fun slippersGoUpAndDownWithTheirSounds() {
        launchApp().use {
            val pink = compose.onNodeWithContentDescription("pink slippers", useUnmergedTree = true)
            compose.waitForText("Lullabies", substring = true)
            // The resting top edge is read before the first tap, so both later checks measure
            // against it.
            val top = pink.fetchSemanticsNode().boundsInRoot.top
            pink.performClick()
            assertTrue(played(R.raw.up1))
            // Moves the compose clock 700 ms so the rise has finished before the bounds are read
            // again.
            compose.mainClock.advanceTimeBy(700)
            assertTrue(pink.fetchSemanticsNode().boundsInRoot.top < top)
            pink.performClick()
            assertTrue(played(R.raw.down1))
            compose.mainClock.advanceTimeBy(700)
            // Exact equality: the second tap must bring the slipper all the way back to where it
            // started.
            assertTrue(pink.fetchSemanticsNode().boundsInRoot.top == top)
            // The blue pair has its own rising sound, up2, which is different from the pink pair's
            // up1.
            compose.onNodeWithContentDescription("blue slippers", useUnmergedTree = true).performClick()
            assertTrue(played(R.raw.up2))
        }
    }

    @Test
    fun theUnicornSpeaksAtMostOnceInTenSeconds() = runBlocking {
        // A plain instance built without the app or Koin, so only the repository's own timing is
        // under test.
        val unicorn = UnicornRepositoryImpl()
        unicorn.generateNewUnicornDialogId()
        val first = unicorn.unicornDialogId.first()!!
        assertTrue(first in MIN_UNICORN_DIALOG_ID..MAX_UNICORN_DIALOG_ID)
        // A second call right after the first falls inside MINIMAL_INTERVAL_BETWEEN_OPENINGS, and
        // the id flow turns to null instead of holding a new id.
        unicorn.generateNewUnicornDialogId()
        assertNull(unicorn.unicornDialogId.first())
        // Sets the last opening to now minus the interval minus 1 ms, so the next call lands just
        // past the limit; if the interval were 10 000 ms, the opening would read as 10 001 ms ago.
        unicorn.javaClass.getDeclaredField("lastDialogOpenTimeMillis").apply { isAccessible = true }
            .set(unicorn, System.currentTimeMillis() - MINIMAL_INTERVAL_BETWEEN_OPENINGS - 1)
        unicorn.generateNewUnicornDialogId()
        assertTrue(unicorn.unicornDialogId.first() != null)
    }
}

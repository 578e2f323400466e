/*
 * Checks that the background style held by BackgroundRepository is what the screens draw, and the
 * order the styles cycle in. The first test compares pictures of the window before and after a
 * style change; the second steps a new repository through its styles.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.features.background.data.repository.BackgroundRepository
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.drawScreen
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp
import pl.weldevo.alarmclock.unicorn.android.tapImage
import pl.weldevo.alarmclock.unicorn.android.waitForText

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /** What the window shows, drawn as the start command draws it. */
    private fun ActivityScenario<MainActivity>.screen(): Bitmap {
        // Waits for recomposition first, so the picture shows the latest style.
        compose.waitForIdle()
        // onActivity runs the block before it returns, so the bitmap is set by the time it is
        // returned.
        lateinit var bitmap: Bitmap
        onActivity { bitmap = it.drawScreen() }
        return bitmap
    }

    @Test
    fun everyScreenDrawsTheStyleTheRepositoryGives() {
        launchApp().use { scenario ->
            val repository = koin.get<BackgroundRepository>()
            compose.waitForText("Lullabies")
            val home = scenario.screen()
            repository.setNextStyle()
            compose.waitForIdle()
            // sameAs compares the two bitmaps pixel by pixel, so a different style must change at
            // least one pixel.
            assertFalse(home.sameAs(scenario.screen()))
            compose.tapImage("alarms")
            compose.waitForText("Click \"+\" button to create your new alarm")
            val alarms = scenario.screen()
            repository.setNextStyle()
            compose.waitForIdle()
            assertFalse(alarms.sameAs(scenario.screen()))
        }
    }

    @Test
    fun theStylesFollowOneAnotherFromNightAndGoRound() {
        // A fresh instance outside Koin, so it begins at its first style whatever the app did
        // before.
        val repository = BackgroundRepository()
        assertEquals(BackgroundStyle.night, repository.currentStyle.value)
        repository.setNextStyle()
        assertEquals(BackgroundStyle.day, repository.currentStyle.value)
        repository.setNextStyle()
        assertEquals(BackgroundStyle.afternoon, repository.currentStyle.value)
        // The third step returns to night, so the cycle is night, day, afternoon and then round
        // again.
        repository.setNextStyle()
        assertEquals(BackgroundStyle.night, repository.currentStyle.value)
    }
}

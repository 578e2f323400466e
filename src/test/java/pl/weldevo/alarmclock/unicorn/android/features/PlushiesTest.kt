package pl.weldevo.alarmclock.unicorn.android.features

import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp

@RunWith(AndroidJUnit4::class)
class PlushiesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    private val plushies get() = koin.get<IPlushiesRepository>()

    @Test
    fun theRoomShowsTheStoredPlushiesTheFirstFreeAndActive() {
        launchApp().use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Lullabies").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("plush", useUnmergedTree = true).performTouchInput { click() }
            compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("plush", useUnmergedTree = true).fetchSemanticsNodes().size == 5 }
        }
        val stored = runBlocking { plushies.getPlushies().first() }
        assertEquals(5, stored.size)
        assertEquals(1, runBlocking { plushies.getActivePlush().first().id })
        assertTrue(!stored.first().paid && stored.drop(1).all { it.paid })
    }
}

package pl.weldevo.alarmclock.unicorn.android

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * A getter, so each use reads the current application.
 */
val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * Read on every use: after stopKoin and a new launch this returns the new Koin, not a stale one.
 */
val koin: Koin get() = GlobalContext.get()

/**
 * Runs the content server stand-in around each test; after the test, stops the app's Koin too.
 */
class ContentServerRule : ExternalResource() {
    // One server per rule instance, and so one per test.
    val server = ContentServer()

    override fun before() {
        server.start()
    }

    override fun after() {
        // Stopping Koin lets the next test's launch start it afresh.
        stopKoin()
        server.stop()
    }
}

/**
 * Draws what the window shows.
 */
fun MainActivity.drawScreen(): Bitmap {
    val view = window.decorView
    // Before layout the view has zero size, and createBitmap throws on a zero width or height.
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/**
 * Starts MainActivity as the launcher does, after the user has allowed exact alarms and
 * notifications and chosen the 24-hour clock.
 */
fun launchApp(intent: Intent.() -> Unit = {}): ActivityScenario<MainActivity> {
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // The tests match times such as 07:30, which assumes the 24-hour clock.
    Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
    return ActivityScenario.launch(Intent(app, MainActivity::class.java).apply(intent))
}

/**
 * Whether the screen shows this text now.
 */
fun ComposeTestRule.shows(text: String, substring: Boolean = false) =
    onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/**
 * Waits for the screen to show this text; if it does not, prints what the screen shows.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) {
    try {
        // After 5 seconds, waitUntil throws a ComposeTimeoutException.
        waitUntil(5_000) { shows(text, substring) }
    } catch (e: Throwable) {
        // A dialog or popup adds a root of its own, so every root is printed, not only the
        // activity's.
        onAllNodes(isRoot()).apply { repeat(fetchSemanticsNodes().size) { println(get(it).printToString(Int.MAX_VALUE)) } }
        throw e
    }
}

/**
 * Taps the node that shows this text, waiting first for the screen to show it.
 */
fun ComposeTestRule.tap(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    waitForText(text, substring)
    val node = onNodeWithText(text, substring = substring, useUnmergedTree = true)
    // performScrollTo fails outside a scrollable parent; that failure is ignored and the tap goes
    // ahead.
    runCatching { node.performScrollTo() }
    return node.performClick()
}

/**
 * Taps the last node that shows this text: on a screen with a popup open, the popup's.
 */
fun ComposeTestRule.tapLast(text: String) {
    waitForText(text)
    val nodes = onAllNodesWithText(text, useUnmergedTree = true)
    // waitForText guarantees at least one match, so the index is never -1; the popup's nodes come
    // last.
    nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
}

/**
 * Taps the clickable node lowest on the screen, such as a floating button.
 */
fun ComposeTestRule.tapLowest() {
    val nodes = onAllNodes(hasClickAction())
    val found = nodes.fetchSemanticsNodes()
    // The largest top is the lowest node; with no clickable node, maxBy throws
    // NoSuchElementException.
    nodes[found.indices.maxBy { found[it].boundsInRoot.top }].performClick()
}

/**
 * Taps the picture with this description, waiting first for the screen to show it.
 */
fun ComposeTestRule.tapImage(description: String) {
    // onNodeWithContentDescription fails if more than one node matches.
    waitUntil(5_000) { onAllNodesWithContentDescription(description, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithContentDescription(description, useUnmergedTree = true).performClick()
}

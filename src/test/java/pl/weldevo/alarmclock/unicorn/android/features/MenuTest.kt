/*
 * Checks the menu that opens from Home's premium icon, the claiming of premium with crowns, the
 * more-apps screen, and the notification onboarding in front of the alarms list. Settings are
 * asked of Koin on each use, and crowns and premium status are read by blocking on the
 * repository's flows. Activities that the app starts are not run; they are taken one at a time
 * from Robolectric's record of started intents. Koin is stopped after every test so each launch
 * starts it afresh.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import pl.weldevo.alarmclock.unicorn.android.waitForText
import pl.weldevo.alarmclock.unicorn.android.tapLowest
import pl.weldevo.alarmclock.unicorn.android.tapImage
import android.provider.Settings
import android.Manifest
import android.content.Intent
import coil.imageLoader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp
import pl.weldevo.alarmclock.unicorn.android.tap

@RunWith(AndroidJUnit4::class)
class MenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * A getter, so each use asks the Koin instance of the current launch.
     */
    private val settings get() = koin.get<ISettingsRepository>()
    private fun premium() = runBlocking { settings.getLocalPremiumStatus().first() }
    /**
     * Robolectric removes the intent it returns, so each call gives the next started activity in
     * order, and null once there are none left.
     */
    private fun nextActivity(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun theMenuShowsTheCrownsAndOpensTheStoreAndAboutUs() {
        launchApp().use {
            // The settings row is made on its first read; crowns are counted from then on.
            runBlocking { settings.getEarnedCrowns().first(); repeat(3) { settings.updateEarnedCrown() } }
            compose.waitForText("Lullabies")
            compose.onNodeWithContentDescription("premium", useUnmergedTree = true).performClick()
            compose.waitForText("Your crowns")
            // Three updates after the first read show up as "3" on the crowns screen.
            compose.onNodeWithText("3", useUnmergedTree = true).assertExists()
            compose.onNodeWithText("Win premium").assertExists()
            compose.tap("Rate us")
            // The rating link is built from the app's own package name.
            assertEquals("market://details?id=${app.packageName}", nextActivity().dataString)
            compose.tap("About us")
            compose.tap("Contact us")
            // Contact opens an email intent addressed to the support address.
            assertTrue(nextActivity().dataString!!.startsWith("mailto:support@mail.example"))
        }
    }

    @Test
    fun premiumIsClaimedWithAHundredCrownsButNotBoughtWithoutBilling() {
        launchApp().use {
            compose.waitForText("Lullabies")
            // The last node with the Button role, the same way HomeTest reaches the crowns screen.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            val buy = compose.onNodeWithText("Premium screen buy premium", substring = true)
            compose.tap("Premium screen buy premium", substring = true)
            // With no billing available in the test, tapping buy leaves premium off.
            assertFalse(premium())
            // The claim button draws its title itself; it stands just above the buy button.
            fun claim() = compose.onRoot().performTouchInput { click(Offset(centerX, buy.fetchSemanticsNode().boundsInRoot.top - 100f)) }
            // The first claim, made without crowns, brings up the prompt to collect more; tapping
            // it and going back returns here.
            claim()
            compose.tap("Collect 100 more crowns", substring = true)
            androidx.test.espresso.Espresso.pressBack()
            // A hundred crowns are added straight to the repository; waitForIdle lets the screen
            // take up the new count before the second claim.
            runBlocking { repeat(100) { settings.updateEarnedCrown() } }
            compose.waitForIdle()
            claim()
            compose.waitUntil(5_000) { premium() }
        }
    }

    @Test
    fun moreAppsShowsTheAppAndOpensItsStorePage() {
        launchApp().use {
            compose.waitForText("Lullabies")
            // The only node on Home with an empty description is the more-apps entry, the same
            // node HomeTest uses to reach "OPEN".
            compose.onNodeWithContentDescription("", useUnmergedTree = true).performTouchInput { click() }
            // A picture from the app's assets in Coil's memory cache shows the list has been
            // drawn.
            compose.waitUntil(5_000) { app.imageLoader.memoryCache!!.keys.any { it.key == "file:///android_asset/moreapps/calculator/1.png" } }
            compose.tap("OPEN")
            val store = nextActivity()
            // The intent names the store app's package, so the page opens there rather than in a
            // chooser.
            assertEquals("com.android.vending", store.`package`)
            assertTrue(store.dataString!!.startsWith("market://details?id=pl.weldevo."))
        }
    }

    @Test
    fun withoutNotificationsTheAlarmsListLeadsToOnboardingAndTheSettings() {
        launchApp().use {
            // The permission is denied after launch, before the alarms list is opened, so that
            // list sees it missing.
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
            compose.waitForText("Lullabies")
            compose.tapImage("alarms")
            compose.waitForText("Click \"+\" button to create your new alarm")
            compose.tapLowest()
            compose.waitForText("Hey there")
            compose.tap("Let's go")
            // Reads started intents until the notification settings one; the sequence ends at the
            // first null, and first then throws if that intent was never started.
            val settingsPage = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
            assertEquals(app.packageName, settingsPage.getStringExtra(Settings.EXTRA_APP_PACKAGE))
            // Once the settings page has been started, the app is left on the alarms list.
            compose.waitForText("Click \"+\" button to create your new alarm")
        }
    }
}

/*
 * Drives the alarm list and the alarm editor through the UI, then checks the result in the alarm
 * repository and in Robolectric's AlarmManager. Alarms are set up either directly in the
 * repository or through IAlarmService, which also schedules them. Taps go through the shared
 * helpers, which wait for the text to appear before acting. Koin is stopped after each test, so
 * each launch works against a fresh app state.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import android.app.AlarmManager
import android.provider.Settings
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IMelodyRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.IAlarmPlayer
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.MelodyPlayerState
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp
import pl.weldevo.alarmclock.unicorn.android.tap
import pl.weldevo.alarmclock.unicorn.android.tapLast
import pl.weldevo.alarmclock.unicorn.android.tapLowest
import pl.weldevo.alarmclock.unicorn.android.tapImage
import pl.weldevo.alarmclock.unicorn.android.waitForText
import pl.weldevo.alarmclock.unicorn.data.DayOfWeek
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod
import kotlinx.coroutines.flow.first
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class AlarmsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * A getter, so the repository is looked up in whichever Koin context is current when it is
     * called; a field would keep the one that stopKoin ended.
     */
    private val repository get() = koin.get<IAlarmRepository>()
    /**
     * Robolectric's shadow of AlarmManager, which lets the tests peek at the next scheduled alarm.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Writes to the repository only, so nothing is scheduled.
     */
    private fun store(alarm: Alarm) = runBlocking { repository.updateAlarm(alarm) }
    private fun alarms() = runBlocking { repository.alarmsList() }
    /**
     * Milliseconds since midnight, the unit of millisecondsSinceMidnight; at(7, 30) is (25200 +
     * 1800) * 1000 = 27,000,000.
     */
    private fun at(hour: Int, minute: Int) = (hour * 3600L + minute * 60L) * 1000L

    @Test
    fun listShowsTheStoredAlarmsOrTheEmptyView() {
        launchApp().use {
            compose.tapImage("alarms")
            compose.waitForText("Click \"+\" button to create your new alarm")
            store(Alarm.getDefaultAlarm().copy(title = "School", millisecondsSinceMidnight = at(7, 30), daysOfWeek = listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)))
            compose.waitForText("07:30")
            compose.onNodeWithText("School").assertExists()
            // M and F are the day letters for the MONDAY and FRIDAY in daysOfWeek.
            compose.onNodeWithText("M").assertExists()
            compose.onNodeWithText("F").assertExists()
            // The on/off switch of the single listed alarm.
            compose.onNode(isToggleable()).assertExists()
        }
    }

    @Test
    fun addingAnAlarmStoresAndSchedulesIt() {
        launchApp().use {
            compose.tapImage("alarms")
            compose.waitForText("Click \"+\" button to create your new alarm")
            // The lowest clickable node is the "+" button, which opens a new alarm.
            compose.tapLowest()
            compose.waitForText("Disable alarm")
            // Pickers by position: 0 is the hour and 1 is the minute, so scrolling to 7 and 45
            // gives 07:45. Index 2 appears once the snooze popup opens.
            val pickers = compose.onAllNodes(hasScrollToIndexAction())
            pickers[0].performScrollToIndex(7)
            pickers[1].performScrollToIndex(45)
            compose.tap("M")
            // The editor's only toggle; after this click, gentleAlarm is saved as false, as
            // asserted below.
            compose.onNode(isToggleable()).performClick()
            compose.tap("Snooze")
            // Snooze picker index 9 is saved as a snoozeTime of 10, as asserted below.
            compose.onAllNodes(hasScrollToIndexAction())[2].performScrollToIndex(9)
            // tapLast picks the popup's Save over the editor's Save, which is also on screen.
            compose.tapLast("Save")
            compose.tap("Disable alarm")
            compose.tap("Calculate")
            compose.tap("Hard")
            compose.tap("Save")
            compose.tap("Melody")
            // Happy Unicorn is saved as melodyId 2.
            compose.tap("Happy Unicorn")
            compose.tap("Save")
            compose.tap("Save")
            // The Save taps back out of the melody and disable-method screens; the last one saves
            // the alarm from the editor.
            compose.tapLast("Save")
            compose.waitForText("07:45")
        }
        val alarm = alarms().single()
        assertEquals(at(7, 45), alarm.millisecondsSinceMidnight)
        assertEquals(listOf(DayOfWeek.MONDAY), alarm.daysOfWeek)
        assertFalse(alarm.gentleAlarm)
        assertEquals(10, alarm.snoozeTime)
        assertEquals(DisableMethod.CALCULATE, alarm.disableMethod)
        assertEquals(DifficultyLvl.HARD, alarm.difficultyLvl)
        assertEquals(2, alarm.melodyId)
        // IAlarmService scheduled the saved alarm: the next trigger falls on a Monday at 7:40,
        // which is 7 * 60 + 40 = 460 minutes, five minutes before the saved 07:45.
        val scheduled = alarmManager.peekNextScheduledAlarm()
        assertNotNull(scheduled)
        val next = Calendar.getInstance().apply { timeInMillis = scheduled!!.triggerAtTime }
        assertEquals(Calendar.MONDAY, next[Calendar.DAY_OF_WEEK])
        assertEquals(7 * 60 + 40, next[Calendar.HOUR_OF_DAY] * 60 + next[Calendar.MINUTE])
    }

    @Test
    fun onceExactAlarmsAreAllowedTheListOpensANewAlarm() {
        launchApp().use {
            // Set after launchApp, because launchApp allows exact alarms itself.
            ShadowAlarmManager.setCanScheduleExactAlarms(false)
            compose.tapImage("alarms")
            compose.waitForText("Click \"+\" button to create your new alarm")
            compose.tapLowest()
            // Without the permission, "+" starts the system's request-exact-alarm screen instead
            // of opening the editor.
            assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            compose.tapLowest()
            compose.waitForText("Disable alarm")
        }
    }

    /**
     * Stores the alarm through IAlarmService so that it is also scheduled, then returns the last
     * alarm the repository lists; with one stored alarm, that is the alarm just saved.
     */
    private fun storeAndSchedule(alarm: Alarm) = runBlocking { koin.get<IAlarmService>().update(alarm); alarms().last() }

    @Test
    fun editingAnAlarmSavesOverIt() {
        val stored = storeAndSchedule(Alarm.getDefaultAlarm().copy(title = "School", millisecondsSinceMidnight = at(7, 30)))
        launchApp().use {
            compose.tapImage("alarms")
            compose.tap("07:30")
            compose.waitForText("School")
            // Only the minute changes: scrolling the minute picker to 50 turns 07:30 into 07:50.
            compose.onAllNodes(hasScrollToIndexAction())[1].performScrollToIndex(50)
            compose.tap("Save")
            compose.tapLast("Save")
            compose.waitForText("07:50")
        }
        // A single alarm with the same alarmID shows the edit replaced the stored alarm rather
        // than adding a second one.
        val alarm = alarms().single()
        assertEquals(stored.alarmID, alarm.alarmID)
        assertEquals("School", alarm.title)
        assertEquals(at(7, 50), alarm.millisecondsSinceMidnight)
    }

    @Test
    fun switchingAnAlarmOffAndOnCancelsAndSchedulesIt() {
        storeAndSchedule(Alarm.getDefaultAlarm().copy(millisecondsSinceMidnight = at(6, 0)))
        assertNotNull(alarmManager.peekNextScheduledAlarm())
        launchApp().use {
            compose.tapImage("alarms")
            compose.waitForText("06:00")
            compose.onNode(isToggleable()).performClick()
            // Waits for the repository to report the change, then for idle, so that cancelling has
            // finished before the AlarmManager check.
            compose.waitUntil(5_000) { !alarms().single().isActive }
            compose.waitForIdle()
            assertNull(alarmManager.peekNextScheduledAlarm())
            compose.onNode(isToggleable()).performClick()
            // Switching back on must schedule the alarm again.
            compose.waitUntil(5_000) { alarms().single().isActive }
            compose.waitForIdle()
            assertNotNull(alarmManager.peekNextScheduledAlarm())
        }
    }

    @Test
    fun deletingAnAlarmFromTheListOrItsScreenRemovesIt() {
        storeAndSchedule(Alarm.getDefaultAlarm().copy(millisecondsSinceMidnight = at(6, 0)))
        storeAndSchedule(Alarm.getDefaultAlarm().copy(millisecondsSinceMidnight = at(8, 0)))
        launchApp().use {
            compose.tapImage("alarms")
            compose.waitForText("06:00")
            // A long press on a list row asks for confirmation; YES deletes the alarm.
            compose.onNodeWithText("06:00").performTouchInput { longClick() }
            compose.tap("YES")
            compose.waitUntil(5_000) { alarms().size == 1 }
            compose.tap("08:00")
            // The second path deletes from the alarm's own screen; its confirmation is a popup,
            // hence tapLast.
            compose.tap("Delete alarm")
            compose.tapLast("YES")
            compose.waitForText("Click \"+\" button to create your new alarm")
        }
        assertTrue(alarms().isEmpty())
        // Deleting also removes the alarm from AlarmManager.
        assertNull(alarmManager.peekNextScheduledAlarm())
    }

    @Test
    fun melodiesArePreviewedUnlockedAndChosen() {
        val player = koin.get<IAlarmPlayer>()
        // Crown count before the unlock, used as the baseline for the +1 check below.
        val crowns = runBlocking { koin.get<ISettingsRepository>().getEarnedCrowns().first() }
        launchApp().use {
            compose.tapImage("alarms")
            compose.waitForText("Click \"+\" button to create your new alarm")
            compose.tapLowest()
            compose.tap("Melody")
            compose.tap("Smooth Evening")
            // Tapping a melody starts a preview; the player must be playing melody id 3, and a
            // second tap must stop it.
            compose.waitUntil(5_000) { (player.playerState.value as? MelodyPlayerState.Playing)?.melody?.id == 3 }
            compose.tap("Smooth Evening")
            compose.waitUntil(5_000) { player.playerState.value !is MelodyPlayerState.Playing }
            compose.tap("Rainbow Rise")
            // Rainbow Rise is locked, so its dialog offers an unlock; the button's text only
            // starts with "Unlock for", hence the substring match.
            compose.tap("Unlock for", substring = true)
            compose.waitUntil(5_000) { !koin.get<IMelodyRepository>().getMelody(5).isLocked }
            // Unlocking melody 5 raises the earned crowns by one.
            assertEquals(crowns + 1, runBlocking { koin.get<ISettingsRepository>().getEarnedCrowns().first() })
            compose.tapLast("OK")
            compose.tap("Rainbow Rise")
            compose.tap("Save")
            compose.tap("Save")
            compose.tapLast("Save")
            compose.waitUntil(5_000) { alarms().isNotEmpty() }
        }
        // The melody unlocked and chosen above is saved as the alarm's melodyId 5.
        assertEquals(5, alarms().single().melodyId)
    }
}

package pl.weldevo.alarmclock.unicorn.android.features

import android.app.AlarmManager
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.printToString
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
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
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

    private val repository get() = koin.get<IAlarmRepository>()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun store(alarm: Alarm) = runBlocking { repository.updateAlarm(alarm) }
    private fun alarms() = runBlocking { repository.alarmsList() }
    private fun at(hour: Int, minute: Int) = (hour * 3600L + minute * 60L) * 1000L

    private fun waitForText(text: String) = try {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        compose.onAllNodes(androidx.compose.ui.test.isRoot()).apply { repeat(fetchSemanticsNodes().size) { println(get(it).printToString(Int.MAX_VALUE)) } }
        throw e
    }

    @Test
    fun listShowsTheStoredAlarmsOrTheEmptyView() {
        launchApp().use {
            compose.tapImage("alarms")
            waitForText("Click \"+\" button to create your new alarm")
            store(Alarm.getDefaultAlarm().copy(title = "School", millisecondsSinceMidnight = at(7, 30), daysOfWeek = listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)))
            waitForText("07:30")
            compose.onNodeWithText("School").assertExists()
            compose.onNodeWithText("M").assertExists()
            compose.onNodeWithText("F").assertExists()
            compose.onNode(isToggleable()).assertExists()
        }
    }

    @Test
    fun addingAnAlarmStoresAndSchedulesIt() {
        launchApp().use {
            compose.tapImage("alarms")
            waitForText("Click \"+\" button to create your new alarm")
            compose.tapLowest()
            waitForText("Disable alarm")
            val pickers = compose.onAllNodes(hasScrollToIndexAction())
            pickers[0].performScrollToIndex(7)
            pickers[1].performScrollToIndex(45)
            compose.tap("M")
            compose.onNode(isToggleable()).performClick()
            compose.tap("Snooze")
            compose.onAllNodes(hasScrollToIndexAction())[2].performScrollToIndex(9)
            compose.tapLast("Save")
            compose.tap("Disable alarm")
            compose.tap("Calculate")
            compose.tap("Hard")
            compose.tap("Save")
            compose.tap("Melody")
            compose.tap("Happy Unicorn")
            compose.tap("Save")
            compose.tap("Save")
            compose.tapLast("Save")
            waitForText("07:45")
        }
        val alarm = alarms().single()
        assertEquals(at(7, 45), alarm.millisecondsSinceMidnight)
        assertEquals(listOf(DayOfWeek.MONDAY), alarm.daysOfWeek)
        assertFalse(alarm.gentleAlarm)
        assertEquals(10, alarm.snoozeTime)
        assertEquals(DisableMethod.CALCULATE, alarm.disableMethod)
        assertEquals(DifficultyLvl.HARD, alarm.difficultyLvl)
        assertEquals(2, alarm.melodyId)
        val scheduled = alarmManager.nextScheduledAlarm
        assertNotNull(scheduled)
        val next = Calendar.getInstance().apply { timeInMillis = scheduled!!.triggerAtTime }
        assertEquals(Calendar.MONDAY, next[Calendar.DAY_OF_WEEK])
        assertEquals(7 * 60 + 40, next[Calendar.HOUR_OF_DAY] * 60 + next[Calendar.MINUTE])
    }
}

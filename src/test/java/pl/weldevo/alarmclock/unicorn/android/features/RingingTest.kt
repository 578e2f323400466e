/*
 * Tests alarm ringing, mostly without the screen. Alarms are stored through IAlarmService and
 * scheduled into Robolectric's shadow AlarmManager, and they are fired by sending the next
 * scheduled PendingIntent; the results are read from the alarm player's state flow, from posted
 * notifications and from the stored alarm. Because the alarm service works on its own IO scope,
 * until idles the main looper and sleeps in real time between checks. ring copes with a pre-alarm:
 * the first firing only posts the notification and clears the flag, and the second firing starts
 * the melody. The disable screen is opened by launching the app with an "alarmId" extra.
 */
package pl.weldevo.alarmclock.unicorn.android.features

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.AlarmReceiver
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.IAlarmPlayer
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.MelodyPlayerState
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.android.launchApp
import pl.weldevo.alarmclock.unicorn.android.tap
import pl.weldevo.alarmclock.unicorn.android.waitForText
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class RingingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * One minute in milliseconds, used to build alarm times and to round the time left to the next
     * alarm.
     */
    private val minute = 60_000L
    private val repository get() = koin.get<IAlarmRepository>()
    private val player get() = koin.get<IAlarmPlayer>()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Stores and schedules an alarm two hours from now; returns its id. */
    private fun schedule(alarm: Alarm = Alarm.getDefaultAlarm()): Int = runBlocking {
        // Only the hour and minute are kept; at 22:15, for example, two hours on is 00:15, which
        // gives (0 × 60 + 15) × 60 000 = 900 000 ms since midnight.
        val time = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        koin.get<IAlarmService>().update(alarm.copy(title = "School", millisecondsSinceMidnight = (time[Calendar.HOUR_OF_DAY] * 60L + time[Calendar.MINUTE]) * minute))
        // The new alarm is taken to be the last in the list, and requireId gives its id.
        repository.alarmsList().last().requireId()
    }

    /**
     * The !! makes any lookup of a missing alarm fail on the spot.
     */
    private fun alarm(id: Int) = repository.getAlarmById(id)!!

    /** Runs the main looper until [done], while the alarm service works on its IO scope. */
    private fun until(done: () -> Boolean) {
        // 100 rounds with a 20 ms sleep each give the condition at least two seconds of real time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Adding half a minute before the integer division rounds to the nearest minute; 299 000 ms
     * ahead gives (299 000 + 30 000) / 60 000 = 5.
     */
    private fun minutesToNextAlarm() = (alarmManager.peekNextScheduledAlarm()!!.triggerAtTime - System.currentTimeMillis() + minute / 2) / minute

    /**
     * Sends the same PendingIntent the app scheduled; peeking leaves it scheduled in the shadow
     * manager.
     */
    private fun fire() = alarmManager.peekNextScheduledAlarm()!!.operation!!.send()

    private fun ring(id: Int): Notification {
        // A pre-alarm firing only posts the notification and clears the flag, so a second firing
        // is needed to start the melody.
        if (alarm(id).preAlarm) {
            fire()
            until { notifications.getNotification(id) != null && !alarm(id).preAlarm }
        }
        fire()
        until { player.playerState.value is MelodyPlayerState.Playing }
        return notifications.getNotification(id)
    }

    @Test
    fun anAlarmRingsWithANotificationThatOpensItsDisableScreen() {
        val id = schedule()
        fire()
        until { notifications.getNotification(id) != null }
        assertTrue(notifications.getNotification(id).extras.getString(Notification.EXTRA_TITLE)!!.startsWith("School"))
        val notification = ring(id)
        // The default alarm plays melody id 1.
        assertEquals(1, (player.playerState.value as MelodyPlayerState.Playing).melody.id)
        // Both the tap intent and the full-screen intent must open MainActivity carrying this
        // alarm's id.
        for (opening in listOf(notification.contentIntent, notification.fullScreenIntent)) {
            val intent = shadowOf(opening).savedIntent
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertEquals(id, intent.getIntExtra("alarmId", -1))
        }
    }

    @Test
    fun theNotificationSnoozesAndDismissesTheAlarm() {
        val id = schedule()
        assertEquals("Snooze", ring(id).actions[0].title)
        // Robolectric keeps the intent a PendingIntent is made from, not a copy as Android does,
        // so the snooze action's intent carries the dismiss action set after it: send it as made.
        app.sendBroadcast(Intent(IAlarmService.ACTION_REQUEST_SNOOZE).setClass(app, AlarmReceiver::class.java).putExtra("alarmId", id))
        until { alarm(id).snoozeAlarm && player.playerState.value !is MelodyPlayerState.Playing }
        // A snooze puts the next ring five minutes away.
        assertEquals(5, minutesToNextAlarm())
        assertNull(notifications.getNotification(id))
        // The second action dismisses the alarm from the notification.
        ring(id).actions[1].actionIntent.send()
        // After a dismissal the next ring is more than a day away, and the alarm is back to
        // expecting a pre-alarm.
        until { !alarm(id).snoozeAlarm && alarm(id).preAlarm && minutesToNextAlarm() > 24 * 60 }
        assertFalse(player.playerState.value is MelodyPlayerState.Playing)
        // Expects 2 × 60 + 24 × 60 − 5 = 1 555 minutes, give or take one.
        assertEquals(2 * 60 + 24 * 60 - 5, minutesToNextAlarm(), 1)
    }

    /**
     * Takes the place of JUnit's assertEquals for an Int against a Long, with a tolerance; with
     * expected 5 and delta 0, only 5 passes.
     */
    private fun assertEquals(expected: Int, actual: Long, delta: Int = 0) = assertTrue("expected $expected, was $actual", actual in expected - delta..expected + delta)

    @Test
    fun theDisableScreenPostponesOrTurnsOffTheAlarm() {
        val id = schedule()
        ring(id)
        // The lambda fills in the launch intent, here with the id of the alarm that is ringing.
        launchApp { putExtra("alarmId", id) }.use {
            compose.tap("Postpone")
            // Postponing puts the next ring less than an hour away.
            until { alarm(id).snoozeAlarm && minutesToNextAlarm() < 60 }
        }
        assertEquals(5, minutesToNextAlarm())
        ring(id)
        launchApp { putExtra("alarmId", id) }.use {
            compose.tap("Disable alarm")
            until { alarm(id).preAlarm }
        }
        assertFalse(player.playerState.value is MelodyPlayerState.Playing)
    }

    @Test
    fun solvingTheEquationTurnsOffTheAlarm() {
        val id = schedule(Alarm.getDefaultAlarm().copy(disableMethod = DisableMethod.CALCULATE, difficultyLvl = DifficultyLvl.EASY))
        ring(id)
        launchApp { putExtra("alarmId", id) }.use {
            compose.waitForText("=", substring = true)
            // The single text containing "=", with its trailing "=" removed, is the equation
            // exactly as stored in the repository.
            val shown = compose.onAllNodesWithText("=", substring = true).fetchSemanticsNodes().single().config
                .let { it[androidx.compose.ui.semantics.SemanticsProperties.Text].single().text.removeSuffix("=") }
            // The answer is looked up among the stored EASY equations rather than worked out.
            val equation = repository.getMathEquationParams().single { it.type == "EASY" }.list.single { it.equation == shown }
            compose.onNode(hasSetTextAction()).performTextInput(equation.result)
            compose.tap("Check")
            compose.waitUntil(10_000) { alarm(id).preAlarm }
        }
        assertFalse(player.playerState.value is MelodyPlayerState.Playing)
    }

    @Test
    fun aRecreatedActivityDoesNotOpenTheChallengeAgain() {
        val id = schedule(Alarm.getDefaultAlarm().copy(disableMethod = DisableMethod.CALCULATE, difficultyLvl = DifficultyLvl.EASY))
        ring(id)
        launchApp { putExtra("alarmId", id) }.use { scenario ->
            compose.waitForText("=", substring = true)
            // After recreation the same challenge shows again; a back press then leads to the
            // screen with Postpone rather than opening the challenge anew.
            scenario.recreate()
            compose.waitForText("=", substring = true)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Postpone")
        }
    }

    @Test
    fun bootSchedulesTheActiveAlarmsAgain() {
        // An inactive alarm is stored first and an active one second; nothing is scheduled until
        // the boot broadcast arrives.
        runBlocking { repository.updateAlarm(Alarm.getDefaultAlarm().copy(isActive = false)) }
        val id = runBlocking { repository.updateAlarm(Alarm.getDefaultAlarm().copy(millisecondsSinceMidnight = 0)).requireId() }
        assertNull(alarmManager.peekNextScheduledAlarm())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, AlarmReceiver::class.java))
        until { alarmManager.scheduledAlarms.isNotEmpty() }
        // Exactly one alarm is scheduled, and it belongs to the active one, as the next check
        // shows by its id.
        assertEquals(1, alarmManager.scheduledAlarms.size)
        assertEquals(id, shadowOf(alarmManager.peekNextScheduledAlarm()!!.operation!!).savedIntent.getIntExtra("alarmId", -1))
    }

    /** Rings an alarm turned off by [method] at [level], opens it, and lets [solve] meet its challenge. */
    private fun challenge(method: DisableMethod, level: DifficultyLvl, solve: () -> Unit) {
        val id = schedule(Alarm.getDefaultAlarm().copy(disableMethod = method, difficultyLvl = level))
        ring(id)
        launchApp { putExtra("alarmId", id) }.use {
            solve()
            compose.waitUntil(10_000) { alarm(id).preAlarm }
        }
        assertFalse(player.playerState.value is MelodyPlayerState.Playing)
    }

    @Test
    fun rewritingTheTextTurnsOffTheAlarm() = challenge(DisableMethod.REWRITE, DifficultyLvl.EASY) {
        val texts = repository.getTextWriteParams().single { it.type == "EASY" }.list.map { it.text }
        compose.waitUntil(5_000) { texts.any { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() } }
        compose.onNode(hasSetTextAction()).performTextInput(texts.first { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun shakingThePhoneThreeTimesTurnsOffAMediumAlarm() {
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The accelerometer is registered with the shadow sensor manager so the app can find one
        // to listen to.
        sensors.addSensor(accelerometer)
        challenge(DisableMethod.SHAKE, DifficultyLvl.MEDIUM) {
            // The shake events are sent only once the app has registered its listener.
            compose.waitUntil(5_000) { sensors.listeners.isNotEmpty() }
            // Shakes come 1.3 s apart, more than the 1.2 s that the count needs between two,
            // until the alarm stops ringing; a medium alarm needs three.
            var shakes = 0
            while (shakes < 6 && player.playerState.value is MelodyPlayerState.Playing) {
                sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setValues(floatArrayOf(30f, 0f, 0f)).setTimestamp(0).build()
                )
                shakes++
                compose.waitForIdle()
                Thread.sleep(1_300)
            }
            // The melody must have kept playing through at least the three shakes a medium alarm
            // needs.
            assertTrue(shakes >= 3)
        }
    }

    @Test
    fun catchingTheUnicornTurnsOffAnEasyAlarm() = challenge(DisableMethod.CATCH, DifficultyLvl.EASY) {
        // The unicorn never stops running, so the screen's clock is moved by hand.
        compose.mainClock.autoAdvance = false
        // Ten steps of 100 ms on the compose clock; then the first clickable node is tapped, and 5
        // more seconds let the screen finish.
        repeat(10) { compose.mainClock.advanceTimeBy(100) }
        compose.onAllNodes(hasClickAction())[0].performClick()
        repeat(50) { compose.mainClock.advanceTimeBy(100) }
    }

    @Test
    fun afterFiveSecondsAnAdSkipsTheChallenge() = challenge(DisableMethod.CALCULATE, DifficultyLvl.HARD) {
        compose.waitForText("=", substring = true)
        // Before the five seconds are up, the skip button is not shown at all.
        assertTrue(compose.onAllNodesWithText("Watch ad to skip").fetchSemanticsNodes().isEmpty())
        // Idles the main looper through six seconds, past the five-second gate, so the skip button
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        compose.tap("Watch ad to skip")
    }
}

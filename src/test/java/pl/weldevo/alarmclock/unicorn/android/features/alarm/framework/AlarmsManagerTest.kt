/*
 * Checks, under Robolectric, how far ahead the IAlarmsManager from Koin sets the next AlarmManager
 * trigger for one-time, pre-alarm, repeating, dismissed and snoozed alarms. Each test goes through
 * delay, which builds alarm 1 at a clock time offset from now, runs one manager action on it, and
 * reads the trigger back from the shadow AlarmManager. Before each test the default zone is moved
 * so local time is near noon; after it, the zone is restored and Koin stopped.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import android.app.AlarmManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import pl.weldevo.alarmclock.unicorn.android.app
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.AlarmID
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmsManager
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.calendarValue
import pl.weldevo.alarmclock.unicorn.android.koin
import pl.weldevo.alarmclock.unicorn.data.DayOfWeek
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * The next time AlarmsManager gives an alarm, as hours from now, in a time zone where it is about
 * noon, so that two hours either way stay on the same day.
 */
@RunWith(AndroidJUnit4::class)
class AlarmsManagerTest {
    private val zone = TimeZone.getDefault()

    /**
     * The raw offset is noon minus the time since UTC midnight, so the local clock reads 12:00; at
     * 03:00 UTC the offset is +9 h, and at 20:00 UTC it is −8 h.
     */
    @Before
    fun noon() = TimeZone.setDefault(SimpleTimeZone((12 * hour - System.currentTimeMillis() % (24 * hour)).toInt(), "noon"))

    @After
    fun stop() {
        TimeZone.setDefault(zone)
        stopKoin()
    }

    private val hour = 3_600_000L
    private val minute = 60_000L

    /** An alarm set [offset] from now (whole minutes), scheduled by [action]; returns the delay. */
    private fun delay(offset: Long, days: List<DayOfWeek> = listOf(), preAlarm: Boolean = false, action: IAlarmsManager.(Alarm) -> Unit = { updateAlarm(it) }): Long {
        val now = System.currentTimeMillis()
        val time = Calendar.getInstance().apply { timeInMillis = now + offset }
        // Seconds are dropped from the alarm time, so the trigger can land up to a minute before
        // now + offset.
        val alarm = Alarm.getDefaultAlarm().copy(
            alarmID = AlarmID.ExistingAlarm(1),
            millisecondsSinceMidnight = (time[Calendar.HOUR_OF_DAY] * 60L + time[Calendar.MINUTE]) * minute,
            daysOfWeek = days,
            preAlarm = preAlarm,
            snoozeTime = 7,
        )
        koin.get<IAlarmsManager>().action(alarm)
        // The !! fails the test when the action left nothing scheduled.
        return shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.triggerAtTime - now
    }

    /**
     * The lower bound allows for the seconds dropped in delay.
     */
    private fun assertAbout(expected: Long, actual: Long) =
        assertTrue("expected about $expected, was $actual", actual in expected - minute..expected + 1_000)

    /**
     * single throws unless exactly one DayOfWeek maps to that calendar day.
     */
    private fun weekday(daysFromNow: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromNow) }
        .let { day -> DayOfWeek.entries.single { it.calendarValue() == day[Calendar.DAY_OF_WEEK] } }

    @Test
    fun aOneTimeAlarmRingsTodayOrTomorrow() {
        assertAbout(2 * hour, delay(2 * hour))
        // Two hours ago has passed today, so it rings tomorrow: 24 − 2 = 22 hours.
        assertAbout(22 * hour, delay(-2 * hour))
        // Dismissing skips today's ring, so it comes tomorrow: 24 + 2 = 26 hours.
        assertAbout(26 * hour, delay(2 * hour) { dismiss(it) })
    }

    @Test
    fun aPreAlarmRingsFiveMinutesEarlyOrAtOnce() {
        assertAbout(2 * hour - 5 * minute, delay(2 * hour, preAlarm = true))
        // Five minutes before a time three minutes ahead is already past, so the trigger is
        // expected within a second of now.
        assertEquals(0L, delay(3 * minute, preAlarm = true) / 1_000)
    }

    @Test
    fun aRepeatingAlarmRingsOnTheNearestChosenDay() {
        assertAbout(22 * hour, delay(-2 * hour, listOf(weekday(0), weekday(1))))
        // With only today chosen and today's time passed, the next ring is a week on, minus the
        // two hours.
        assertAbout(7 * 24 * hour - 2 * hour, delay(-2 * hour, listOf(weekday(0))))
        assertAbout(7 * 24 * hour + 2 * hour, delay(2 * hour, listOf(weekday(0))) { dismiss(it) })
    }

    @Test
    fun snoozeRingsAfterTheSnoozeMinutes() {
        // Snooze counts snoozeTime (7) minutes from now, whatever the set time or chosen days.
        assertEquals(7 * minute / 1_000, delay(2 * hour) { snooze(it) } / 1_000)
        assertEquals(7 * minute / 1_000, delay(2 * hour, listOf(weekday(0))) { snooze(it) } / 1_000)
    }
}

/*
 * Schedules exact wake-up alarms for Alarm objects through AlarmManager. updateAlarm,
 * onAlarmReceived, snooze and dismiss compute the next fire time, either for a one-off alarm with
 * no week days or for a week-day alarm, and hand AlarmManager a broadcast PendingIntent aimed at
 * AlarmReceiver. Deleting or deactivating an alarm cancels that same PendingIntent. The request
 * code is the alarm ID and the rest of the intent is fixed, so each alarm has a single slot, and
 * scheduling it again replaces the previous time.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.AlarmID
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmsManager
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.calendarValue
import pl.weldevo.alarmclock.unicorn.data.DayOfWeek
import timber.log.Timber

class AlarmsManager(
    private val context: Context,
    private val alarmManager: AlarmManager,
) : IAlarmsManager {

    private fun refreshActive(alarm: Alarm) {
        Timber.d("xxx+alarm = [${alarm}]")
        if (alarm.daysOfWeek.isEmpty()) {
            refreshSingle(alarm)
        } else {
            refreshWeekDay(alarm)
        }
    }

    private fun cancelAlarmIntent(alarm: Alarm) {
        Timber.d("xxx+alarm = [${alarm}]")
        // An alarm with no stored ID never got a PendingIntent, and returning here skips the
        // requireId call the intent builder makes.
        if (alarm.alarmID is AlarmID.EmptyID) {
            return
        }
        // Rebuilds a PendingIntent equal to the scheduled one, with the same receiver, action and
        // request code, which is what lets cancel match it.
        val alarmPendingIntent = alarm.intent()
        alarmManager.cancel(alarmPendingIntent)
    }

    override fun updateAlarm(alarm: Alarm) {
        Timber.d("xxx+alarm = [${alarm}]")
        if (alarm.isActive) {
            refreshActive(alarm)
        } else {
            cancelAlarmIntent(alarm)
        }
    }

    /**
     * Reschedules from the current time along the same path updateAlarm uses for an active alarm,
     * without checking isActive.
     */
    override fun onAlarmReceived(alarm: Alarm) {
        Timber.d("xxx+onAlarmReceived() called  with: alarm = [$alarm]")
        refreshActive(alarm)
    }

    private fun Alarm.intent(): PendingIntent {
        // The ID serves both as the extra read back by getId and as the request code that keeps
        // each alarm's PendingIntent distinct.
        val alarmId = requireId()
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = ACTION_ALARM
            putExtra("alarmId", alarmId)
        }
        val alarmPendingIntent =
            PendingIntent.getBroadcast(
                context,
                alarmId,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        return alarmPendingIntent
    }

    /**
     * Both branches schedule now plus snoozeTime minutes, because each refresh function returns
     * right after its snooze step.
     */
    override fun snooze(alarm: Alarm) {
        if (alarm.daysOfWeek.isEmpty()) {
            refreshSingle(alarm, snooze = true)
        } else {
            refreshWeekDay(alarm, snooze = true)
        }
    }

    override fun dismiss(alarm: Alarm) {
        if (alarm.daysOfWeek.isEmpty()) {
            refreshSingle(alarm, dismiss = true)
        } else {
            refreshWeekDay(alarm, dismiss = true)
        }
    }

    override fun deleteAlarm(alarm: Alarm) {
        cancelAlarmIntent(alarm)
    }

    private fun refreshSingle(
        alarm: Alarm,
        dismiss: Boolean = false,
        snooze: Boolean = false,
    ) {
        Timber.d("xxx+alarm = [${alarm}], dismiss = [$dismiss], snooze = [$snooze]")
        // Holds the current moment; every comparison below is made against it.
        val alarmCalendar = Calendar.getInstance()
        val alarmPendingIntent = alarm.intent()
        if (snooze) {
            // Example: with a snoozeTime of 10 at 07:00, the alarm fires at 07:10.
            alarmCalendar.add(Calendar.MINUTE, alarm.snoozeTime)
            alarmCalendar.sendIntent(alarmPendingIntent)
            return
        }
        val specificAlarmCalendar = Calendar.getInstance()
        specificAlarmCalendar[HOUR_OF_DAY] = 0
        specificAlarmCalendar[MINUTE] = 0
        specificAlarmCalendar[SECOND] = 0
        specificAlarmCalendar[MILLISECOND] = 0
        // Calendar is lenient by default, so an out-of-range millisecond value rolls into hours
        // and minutes. For example, 27,000,000 ms becomes 07:30:00 today.
        specificAlarmCalendar.set(
            Calendar.MILLISECOND,
            alarm.millisecondsSinceMidnight.toInt(),
        )
        // Dismissing skips today's occurrence and aims at the same time tomorrow.
        if (dismiss) {
            specificAlarmCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        if (alarm.preAlarm) {
            // Pre-alarm: fire immediately when the alarm is less than five minutes away
            if (checkIfShort(alarmCalendar, specificAlarmCalendar)) {
                Timber.d("xxx+send now")
                alarmCalendar.sendIntent(alarmPendingIntent)
                return
            } else {
                // Outside the short window, the alarm is aimed five minutes early, for example
                // 07:25 for a 07:30 alarm.
                specificAlarmCalendar.add(Calendar.MINUTE, -5)
            }
        }

        // A time already passed today moves to tomorrow. For example, at 08:00 a 07:30 alarm is
        // set for 07:30 the next day. Only one day is ever added here.
        if (specificAlarmCalendar < alarmCalendar) specificAlarmCalendar.add(
            Calendar.DAY_OF_MONTH,
            1,
        )
        Timber.d("xxx+now|alarmCalendar = [${alarmCalendar.time}|${specificAlarmCalendar.time}]")
        specificAlarmCalendar.sendIntent(alarmPendingIntent)
    }

    private fun refreshWeekDay(
        alarm: Alarm,
        snooze: Boolean = false,
        dismiss: Boolean = false,
    ) {
        Timber.d("xxx+alarm = [${alarm}], snooze = [$snooze]")
        val daysOfWeek: List<DayOfWeek> = alarm.daysOfWeek

        val alarmCalendar = Calendar.getInstance()

        val alarmPendingIntent = alarm.intent()
        if (snooze) {
            alarmCalendar.add(Calendar.MINUTE, alarm.snoozeTime)
            alarmCalendar.sendIntent(alarmPendingIntent)
            return
        }
        var timeToAlarm = Calendar.getInstance()
        // Sentinel far in the future; every candidate that passes the checks below replaces it.
        timeToAlarm.add(Calendar.DAY_OF_MONTH, 9999)

        // Pick the nearest upcoming occurrence among the selected week days
        daysOfWeek.forEach { dayOfWeek ->
            val specificAlarmCalendar = Calendar.getInstance()
            specificAlarmCalendar[HOUR_OF_DAY] = 0
            specificAlarmCalendar[MINUTE] = 0
            specificAlarmCalendar[SECOND] = 0
            specificAlarmCalendar.set(
                Calendar.MILLISECOND,
                alarm.millisecondsSinceMidnight.toInt(),
            )
            // Setting DAY_OF_WEEK moves the date within the current calendar week, so the result
            // can fall before today; the later check pushes such a date one week on.
            specificAlarmCalendar[DAY_OF_WEEK] = dayOfWeek.calendarValue()

            // Dismissing on a selected day skips that day by a week. For example, dismissing on
            // Monday at 07:00 a Monday 07:30 alarm gives next Monday at 07:30.
            if (dismiss && (specificAlarmCalendar[DAY_OF_WEEK] == alarmCalendar[DAY_OF_WEEK])) {
                specificAlarmCalendar.add(Calendar.DAY_OF_MONTH, 7)
            }
            if (alarm.preAlarm) {
                if (checkIfShort(alarmCalendar, specificAlarmCalendar)) {
                    Timber.d("xxx+send now")
                    alarmCalendar.sendIntent(alarmPendingIntent)
                    // A non-local return from the inline forEach: the remaining days are not
                    // examined and timeToAlarm is not sent.
                    return
                } else {
                    specificAlarmCalendar.add(Calendar.MINUTE, -5)
                }
            }
            if (specificAlarmCalendar < alarmCalendar) {
                specificAlarmCalendar.add(Calendar.DAY_OF_MONTH, 7)
            }
            // Keeps the earliest candidate strictly after now, so the nearest selected day wins.
            if (specificAlarmCalendar > alarmCalendar && specificAlarmCalendar <= timeToAlarm) {
                timeToAlarm = specificAlarmCalendar.clone() as Calendar
            }
        }

        timeToAlarm.sendIntent(alarmPendingIntent)
    }

    private fun checkIfShort(
        now: Calendar,
        launchTime: Calendar,
    ): Boolean {
        val alarmInMillis = launchTime.timeInMillis - now.timeInMillis
        // True only for 1 to 299,999 ms ahead. Zero, past times and exactly five minutes give
        // false, and four minutes gives true.
        return alarmInMillis in 1..<5 * 60 * 1000
    }

    private fun Calendar.sendIntent(alarmPendingIntent: PendingIntent) {
        Timber.d("xxx+launchTime = [${this}], alarmPendingIntent = [${alarmPendingIntent}]")

        // RTC_WAKEUP uses wall-clock time and wakes the device, and this call fires even while the
        // device idles in Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            timeInMillis,
            alarmPendingIntent,
        )
    }

    companion object {
        /**
         * Returns -1, which no stored alarm has, when the intent carries no alarm ID extra.
         */
        fun getId(intent: Intent) = intent.getIntExtra("alarmId", -1)
    }
}

/*
 * Routes system and app broadcasts to the alarm service held in Koin's global container. Boot
 * completion, a scheduled alarm firing, and dismiss or snooze requests each go to a separate
 * service method; any other action reaches no service method. The companion switches this receiver
 * component on or off in the package manager.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import org.koin.core.context.GlobalContext
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService
import timber.log.Timber

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Resolved lazily from Koin's global container because the system creates receivers itself and
     * nothing injects them; Koin must already be started when the first matched broadcast arrives.
     */
    private val alarmService by lazy {
        GlobalContext.get().get<IAlarmService>()
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        Timber.d("xxx+context = [${context}], intent = [${intent}]")
        context.startForegroundService(intent)
        when (intent.action) {
            "android.intent.action.BOOT_COMPLETED" -> {
                alarmService.onBootCompleted()
            }

            // Matches the action AlarmsManager puts on the pending intents it schedules, which
            // also carry the alarm ID extra.
            ACTION_ALARM -> {
                alarmService.onAlarmReceived(context, intent)
            }

            "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_DISMISS", "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_SNOOZE" -> {
                alarmService.onAlarmAction(context, intent)
            }
        }
    }

    companion object {
        /**
         * While disabled, the receiver gets no broadcasts, boot completion included; DONT_KILL_APP
         * keeps the running process alive while the state changes.
         */
        fun enable(context: Context) {
            val receiver = ComponentName(context, AlarmReceiver::class.java)
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP,
            )
        }

        fun disable(context: Context) {
            val receiver = ComponentName(context, AlarmReceiver::class.java)
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
        }
    }
}

internal const val ACTION_ALARM = "ALARM_ACTION"

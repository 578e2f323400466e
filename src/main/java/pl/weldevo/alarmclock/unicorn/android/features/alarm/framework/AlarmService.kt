/*
 * Runs the alarm life cycle: it saves alarms through the repository, schedules them through the
 * alarms manager, and reacts to boot, fired alarms and notification buttons. Fired alarms come in
 * through onAlarmReceived and button presses through onAlarmAction. Repository writes run on
 * ioScope, and most follow-up scheduling, notification and player calls then switch to
 * Dispatchers.Main. A partial wake lock is taken on construction and again whenever an alarm is
 * active; it is released once no active alarm remains or the service is destroyed, and the
 * receiver is enabled or disabled with it. Each alarm's id is used as its notification id and as
 * its PendingIntent request code, so each alarm's notification is posted, replaced and cancelled
 * on its own.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.context.GlobalContext

import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmsManager
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

import timber.log.Timber

class AlarmService(
    private val context: Context,
    val alarmRepository: IAlarmRepository,
    val alarmsManager: IAlarmsManager,
    private val ioScope: CoroutineScope,
    private val powerManager: PowerManager,
    private val notificationManager: NotificationManager,
    val alarmPlayer: IAlarmPlayer
) : Service(), IAlarmService {

    /**
     * This must be declared before the init block, because property initializers and init blocks
     * run in source order and init already uses the lock.
     */
    private val wakeLock =
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmService::wakeLock")

    init {
        // wakeLockMinutes is 1000 * 60 * 5 = 300000, which acquire takes as a timeout in
        // milliseconds. The lock therefore expires by itself after five minutes if nothing
        // releases it.
        wakeLock.acquire(wakeLockMinutes)
    }

    /**
     * Android creates services through a no-argument constructor, so this one pulls every
     * dependency from Koin's global context. The primary constructor stays open for passing
     * dependencies directly.
     */
    constructor() : this(
        context = GlobalContext.get().get(),
        alarmRepository = GlobalContext.get().get(),
        alarmsManager = GlobalContext.get().get(),
        ioScope = GlobalContext.get().get(),
        powerManager = GlobalContext.get().get(),
        notificationManager = GlobalContext.get().get(),
        alarmPlayer = GlobalContext.get().get()
    )

    override suspend fun update(alarm: Alarm) {
        Timber.d("xxx+alarm = [${alarm}]")
        // The alarm returned by the repository is the one that gets scheduled, so any changes the
        // repository makes on save reach the alarms manager.
        val alarmSaved: Alarm = alarmRepository.updateAlarm(alarm)
        // Keep the receiver and wake lock alive while at least one alarm is active
        if (alarmRepository.alarmsList().any { it.isActive }) {
            onAnyAlarmActive()
        }
        alarmsManager.updateAlarm(alarmSaved)
    }

    private fun onAnyAlarmActive() {
        AlarmReceiver.enable(context)
        wakeLock.acquire(wakeLockMinutes)
    }

    /**
     * The alarm is removed from storage before it is unscheduled, so checkAlarmsEmpty only sees
     * the alarms that remain.
     */
    override suspend fun deleteAlarm(alarm: Alarm) {
        alarmRepository.deleteAlarm(alarm)
        alarmsManager.deleteAlarm(alarm)
        checkAlarmsEmpty()
    }

    /**
     * Returns at the first active alarm. The receiver is disabled and the wake lock released only
     * when no alarm is active, which includes an empty list.
     */
    private suspend fun checkAlarmsEmpty() {
        alarmRepository.alarmsList().forEach {
            if (it.isActive) {
                return
            }
        }
        AlarmReceiver.disable(context)
        releaseWakeLock()
    }

    /**
     * On boot, each active alarm is passed through update again, which saves it and schedules it
     * again through the alarms manager. Inactive alarms are skipped.
     */
    override fun onBootCompleted() {
        ioScope.launch {
            alarmRepository.alarmsList().forEach {
                if (it.isActive) {
                    update(it)
                }
            }
        }
    }

    /**
     * Returns without doing anything if the id in the intent matches no stored alarm. A pre-alarm
     * is first advanced with onReceive and saved; a main alarm is used as loaded. Either way,
     * nothing is notified or reported unless the resulting alarm is still active.
     */
    override fun onAlarmReceived(context: Context, intent: Intent) {
        val alarmId = AlarmsManager.getId(intent)
        val alarm: Alarm = alarmRepository.getAlarmById(alarmId) ?: return
        val preAlarm = alarm.preAlarm
        ioScope.launch {
            val alarmSaved = if (preAlarm) {
                alarmRepository.updateAlarm(alarm.onReceive())
            } else alarm
            withContext(Dispatchers.Main) {
                if (alarmSaved.isActive) {
                    if (preAlarm)
                        notifyPreAlarm(context, alarmSaved)
                    else
                        notifyLaunchedAlarm(context, alarmSaved)
                    alarmsManager.onAlarmReceived(alarmSaved)
                }
            }
        }
    }

    /**
     * Only the snooze and dismiss actions built by createBroadcastIntent are handled. Any other
     * action, or an id with no stored alarm, is ignored.
     */
    override fun onAlarmAction(context: Context, intent: Intent) {
        Timber.d("xxx+context = [${context}], intent = [${intent}]")
        val alarmId = AlarmsManager.getId(intent)
        val alarm = alarmRepository.getAlarmById(alarmId) ?: return
        when (intent.action) {
            "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_SNOOZE" -> {
                snooze(alarm)
            }
            "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_DISMISS" -> {
                dismiss(context, alarm)
            }
            else -> {}
        }
    }

    /**
     * The notification is cancelled at once on the calling thread. The snoozed alarm is saved on
     * ioScope, and only then does the Main dispatcher reschedule it and stop the player.
     */
    override fun snooze(alarm: Alarm) {
        cancelNotification(alarm)
        ioScope.launch {
            val alarmSaved = alarmRepository.updateAlarm(alarm.snooze())
            withContext(Dispatchers.Main) {
                alarmsManager.snooze(alarmSaved)
                alarmPlayer.stop()
            }
        }
    }

    /**
     * For STANDARD alarms, dismissing happens right here. For other disable methods, MainActivity
     * is started in a fresh task with the alarm id, and only the notification is cancelled; the
     * player is not stopped and the alarm is not saved here.
     */
    private fun dismiss(context: Context, alarm: Alarm) {
        val alarmId = alarm.requireId()
        if (alarm.disableMethod == DisableMethod.STANDARD) {
            dismiss(alarm)
        } else {
            val intentStart = Intent(context, MainActivity::class.java)
            intentStart.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intentStart.putExtra("alarmId", alarmId)
            context.startActivity(intentStart)
            cancelNotification(alarm)
        }
    }

    /**
     * Unlike snooze, the player is stopped on the calling thread before the dismissed alarm is
     * saved. The alarms manager is then told about the dismissal from ioScope, without switching
     * to Main.
     */
    override fun dismiss(alarm: Alarm) {
        cancelNotification(alarm)
        alarmPlayer.stop()
        ioScope.launch {
            val alarmSaved = alarmRepository.updateAlarm(alarm.dismiss())
            alarmsManager.dismiss(alarmSaved)
        }
    }

    private fun cancelNotification(alarm: Alarm) {
        // This works because both notify methods post with alarm.requireId() as the notification
        // id.
        notificationManager.cancel(alarm.requireId())
    }

    /**
     * Returns null, so clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWakeLock()
    }

    /**
     * Releasing a wake lock that is not held throws, so isHeld is checked first. This makes it
     * safe to call from both checkAlarmsEmpty and onDestroy.
     */
    private fun releaseWakeLock() {
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * This runs before every notification. Creating a channel whose id already exists does not add
     * a second channel; it only updates its name and description.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(R.string.unicorn_alarm_clock_notification_channel),
            NotificationManager.IMPORTANCE_HIGH
        )
        with(channel) {
            description = context.getString(R.string.notification_for_alarms)
            name = context.getString(R.string.notification_for_alarms)
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Posts an ongoing, silent notification for a pre-alarm with a single dismiss action. For
     * example, an alarm titled "Work" gets the title "Work" followed by a space and the
     * will_be_launched_soon text.
     */
    internal fun notifyPreAlarm(context: Context, alarm: Alarm) {
        Timber.d("xxx+alarm = [${alarm}]")
        createNotificationChannel()

        val currentAlarmId = alarm.requireId()
        val intent =
            Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("alarmId", currentAlarmId)
            }

        val notifyIntent =
            Intent(context, AlarmReceiver::class.java).apply {
                putExtra("alarmId", currentAlarmId)
            }

        // FLAG_UPDATE_CURRENT, with the alarm id as request code, replaces the extras of this
        // alarm's earlier content intent rather than keeping stale ones.
        val contentIntent =
            PendingIntent.getActivity(
                context, /* requestCode= */
                currentAlarmId, /* intent= */
                intent, /* flags= */
                pendingIntentUpdateCurrentFlag()
            )

        // For non-STANDARD alarms, the dismiss button opens the activity directly instead of
        // sending a broadcast.
        val actionIntent: PendingIntent = if (alarm.disableMethod == DisableMethod.STANDARD) {
            createBroadcastIntent(
                context,
                notifyIntent,
                "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_DISMISS",
                currentAlarmId
            )
        } else {
            activityIntent(context, intent)
        }

        val alarmTitle: String =
            alarm.title.ifEmpty { context.getString(R.string.no_name_alarm) } + " " +
                context.getString(R.string.will_be_launched_soon)
        val text: String = context.getString(R.string.pre_alarm_notify_text)

        val notification =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(alarmTitle)
                .setContentText(text)
                .setSmallIcon(R.drawable.stat_notify_alarm)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setLocalOnly(true)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .addAction(
                    R.drawable.stat_notify_alarm,
                    context.getString(R.string.dismiss),
                    actionIntent
                )
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setSound(null)
                .setVibrate(longArrayOf(0))
                .build()

        context.startForegroundService(notifyIntent)
        notificationManager.notify(currentAlarmId /* id= */, notification)
    }

    /**
     * Starts the melody through alarmPlayer first, then posts an ongoing notification with snooze
     * and dismiss buttons. The full-screen intent can bring MainActivity up over the lock screen.
     */
    internal fun notifyLaunchedAlarm(context: Context, alarm: Alarm) {
        Timber.d("xxx+alarm = [${alarm}]")

        createNotificationChannel()
        alarmPlayer.playAlarmMelody(alarm)

        val currentAlarmId = alarm.requireId()
        val intent =
            Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("alarmId", currentAlarmId)
            }

        val notifyIntent =
            Intent(context, AlarmReceiver::class.java).apply {
                putExtra("alarmId", currentAlarmId)
            }

        val contentIntent =
            PendingIntent.getActivity(
                context, /* requestCode= */
                currentAlarmId, /* intent= */
                intent, /* flags= */
                pendingIntentUpdateCurrentFlag()
            )

        // Both buttons wrap the same notifyIntent with the same request code. Only the action set
        // by createBroadcastIntent tells the two PendingIntents apart.
        val snoozeIntent =
            createBroadcastIntent(
                context,
                notifyIntent,
                "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_SNOOZE",
                currentAlarmId
            )
        val actionIntent: PendingIntent = if (alarm.disableMethod == DisableMethod.STANDARD) {
            createBroadcastIntent(
                context,
                notifyIntent,
                "pl.weldevo.alarmclock.unicorn.ACTION_REQUEST_DISMISS",
                currentAlarmId
            )
        } else {
            activityIntent(context, intent)
        }

        val alarmTitle: String = alarm.title
        val text: String = context.getString(R.string.alarm_notify_text)

        val notification =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(alarmTitle)
                .setContentText(text)
                .setSmallIcon(R.drawable.stat_notify_alarm)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setLocalOnly(true)
                .setFullScreenIntent(contentIntent, true)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .addAction(
                    R.drawable.stat_notify_alarm,
                    context.getString(R.string.snooze),
                    snoozeIntent
                )
                .addAction(
                    R.drawable.stat_notify_alarm,
                    context.getString(R.string.dismiss),
                    actionIntent
                )
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setSound(null)
                .setVibrate(longArrayOf(0))
                .build()

        context.startForegroundService(notifyIntent)
        notificationManager.notify(currentAlarmId /* id= */, notification)
    }

    /**
     * Uses one fixed request code for every alarm. FLAG_CANCEL_CURRENT cancels any earlier
     * PendingIntent with that code before creating a new one.
     */
    private fun activityIntent(context: Context, intentStart: Intent) =
        PendingIntent.getActivity(
            context, /* requestCode= */
            66677, /* intent= */
            intentStart, /* flags= */
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        private const val wakeLockMinutes = 1000L * 60 * 5

        const val NOTIFICATION_REQUEST_CODE = 66677

        const val CHANNEL_ID = "AlarmsNotification"

        // From API 31 (S), every PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. On older versions it gets FLAG_UPDATE_CURRENT only.
        fun pendingIntentUpdateCurrentFlag() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        fun createBroadcastIntent(
            context: Context,
            notify: Intent,
            action: String,
            id: Int
        ): PendingIntent {
            // This sets the action on the Intent that the caller passes in. The action is what
            // onAlarmAction later switches on.
            notify.setAction(action)

            return PendingIntent.getBroadcast(
                context,
                id,
                notify,
                pendingIntentUpdateCurrentFlag()
            )
        }
    }
}

/*
 * Routes alarm intents delivered to MainActivity to a screen where the user dismisses the alarm.
 * alarmIntentsNavigation registers a new-intent listener for the life of a Compose
 * DisposableEffect. Each intent's "alarmId" extra goes to navigateToDisableAlarm. That function
 * cancels the notification with that id, loads the alarm, turns RANDOM into a concrete method and
 * navigates to the matching route, which carries the difficulty level name and the id.
 */
package pl.weldevo.alarmclock.unicorn.android.navigation

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.util.Consumer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlin.random.Random
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
import pl.weldevo.alarmclock.unicorn.data.DisableMethod
import timber.log.Timber

fun DisposableEffectScope.alarmIntentsNavigation(
    navController: NavHostController,
    activity: MainActivity,
    notificationManager: NotificationManager,
    alarmRepository: IAlarmRepository,
): DisposableEffectResult {
    // A missing "alarmId" extra yields -1, which navigateToDisableAlarm treats as nothing to do.
    val listener = Consumer<Intent> { intent ->
        navigateToDisableAlarm(
            alarmId = intent.getIntExtra("alarmId", -1),
            notificationManager = notificationManager,
            alarmRepository = alarmRepository,
            navController = navController,
        )
    }
    activity.addOnNewIntentListener(listener)
    // Removing the listener on dispose stops intents from reaching this navController once the
    // effect leaves composition.
    return onDispose {
        activity.removeOnNewIntentListener(listener)
    }
}

fun navigateToDisableAlarm(
    alarmId: Int,
    notificationManager: NotificationManager,
    alarmRepository: IAlarmRepository,
    navController: NavHostController,
) {
    if (alarmId == -1) return
    // The notification is cancelled before the lookup, so it is dismissed even when no alarm with
    // this id exists.
    notificationManager.cancel(alarmId)
    val alarm = alarmRepository.getAlarmById(alarmId) ?: return
    val disableMethod = when (alarm.disableMethod) {
        // nextInt(4) returns 0 to 3 with equal odds, so each of the four challenge methods gets a
        // quarter of RANDOM alarms; 3 falls to SHAKE.
        DisableMethod.RANDOM -> when (Random.nextInt(4)) {
            0 -> DisableMethod.CALCULATE
            1 -> DisableMethod.CATCH
            2 -> DisableMethod.REWRITE
            else -> DisableMethod.SHAKE
        }
        else -> alarm.disableMethod
    }
    when (disableMethod) {
        DisableMethod.REWRITE -> navController.openWriteText(alarm)
        DisableMethod.CATCH -> navController.openCatch(alarm)
        DisableMethod.SHAKE -> navController.openShake(alarm)
        DisableMethod.CALCULATE -> navController.openSolveEquation(alarm)
        // STANDARD alarms only log an error here and no screen is opened.
        DisableMethod.STANDARD -> Timber.e("Alarm screen should not be showed")
        // This branch is unreachable after the mapping above; error throws IllegalStateException
        // if it is ever hit.
        DisableMethod.RANDOM -> error("Random method for disabling alarm should be already mapped to specific method")
    }
}
/**
 * For an alarm whose requireId gives 7, the route ends in "/id=7", after the difficulty level's
 * enum name.
 */
private fun NavController.openSolveEquation(alarm: Alarm) = navigate("DisableSolveEquation/difficultyLvl=${alarm.difficultyLvl.name}/id=${alarm.requireId()}")
private fun NavController.openWriteText(alarm: Alarm) = navigate("DisableTextWrite/difficultyLvl=${alarm.difficultyLvl.name}/id=${alarm.requireId()}")
private fun NavController.openShake(alarm: Alarm) = navigate("DisableShake/difficultyLvl=${alarm.difficultyLvl.name}/id=${alarm.requireId()}")
private fun NavController.openCatch(alarm: Alarm) = navigate("DisableCatchingStar/difficultyLvl=${alarm.difficultyLvl.name}/id=${alarm.requireId()}")

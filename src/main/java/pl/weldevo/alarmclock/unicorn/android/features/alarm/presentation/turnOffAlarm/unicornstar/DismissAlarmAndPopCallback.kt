/*
 * When given true, dismisses the alarm through the view model and then pops the navigation back
 * stack; false is ignored.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar

import androidx.navigation.NavController

private class DismissAlarmAndPopCallback(
    private val viewModel: CatchingStarViewModel,
    private val navController: NavController
) : (Boolean) -> Unit {
    override fun invoke(isBad: Boolean) {
        if (isBad) {
            viewModel.dismissAlarm()
            navController.popBackStack()
        }
    }
}

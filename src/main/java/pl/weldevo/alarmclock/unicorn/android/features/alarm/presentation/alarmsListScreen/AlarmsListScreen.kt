/*
 * Shows the saved alarms and routes user actions to navigation, vibration, permission requests and
 * the view model. AlarmsListScreen gets list state and background style from a Koin-injected view
 * model and permission checks from the main activity. It then passes AlarmsListUI a set of
 * callbacks. AlarmsListUI draws only a Success state and keeps local dialog state, so a long press
 * opens a delete confirmation. Opening the editor needs both exact-alarm scheduling and the
 * notification check; if either is missing, askPermissions picks onboarding or the exact-alarm
 * request.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAlarm
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.IVibrateService
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.VibrationType
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.AlarmID
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets.DeleteDialog
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.model.AlarmListViewState
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.widgets.AlarmElement
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import unnamed.mainActivity

@Composable
fun AlarmsListScreen(navController: NavHostController) {
    val alarmListViewModel: AlarmsListViewModel = koinViewModel()
    // collectAsState recomposes this screen on every new view state, so the callbacks below are
    // rebuilt with the current values.
    val viewState by alarmListViewModel.viewState.collectAsState()
    val vibrateService: IVibrateService = koinInject()
    // Only the backgroundStyle part of this app-level state is passed on to the UI.
    val backgroundStyleSet by alarmListViewModel.appViewState.collectAsState()

    val mainActivity = mainActivity()
    // The notification check is read once per composition; the click handlers below re-check
    // exact-alarm scheduling at click time.
    val askNotifyPermission = mainActivity.askNotifyPermission()
    // Both checks must hold. For example, with notifications allowed but exact alarms refused, the
    // click goes to askPermissions and takes its askExactAlarms branch.
    fun permissionsGranted() = mainActivity.canScheduleAlarms() && askNotifyPermission

    AlarmsListUI(
        viewState,
        backgroundStyleSet.backgroundStyle,
        navigationOnClick = {
            if (navController.previousBackStackEntry != null) {
                // With nothing beneath this screen on the back stack there is nothing to pop, so
                // the HomeScreen route is opened instead.
                navController.popBackStack()
            } else {
                navController.navigate("HomeScreen")
            }
        },
        premiumButtonOnClick = {
            navController.navigate("PremiumScreen")
        },
        fabOnPressed = {
            if (permissionsGranted()) {
                // Plain route with no id segment, unlike the route used for tapping an existing
                // alarm below.
                navController.navigate("AlarmScreen")
            } else {
                askPermissions(askNotifyPermission, navController, mainActivity)
            }
        },
        alarmElementSwitchOnPressed = { alarm, status ->
            vibrateService.vibrate(VibrationType.SwitchVibration)
            alarmListViewModel.updateAlarm(alarm, status)
        },
        alarmElementOnPressed = {
            if (permissionsGranted()) {
                // The cast assumes every listed alarm has an ExistingAlarm id; any other variant
                // throws ClassCastException here.
                val id = it.alarmID as AlarmID.ExistingAlarm
                // For an id of 7 this navigates to "AlarmScreen/7".
                navController.navigate("AlarmScreen/${id.id}")
            } else {
                askPermissions(askNotifyPermission, navController, mainActivity)
            }
        },
        deleteAlarmButtonOnPressed = {
            alarmListViewModel.deleteAlarm(it)
        },
        alarmElementOnLongPress = {
            vibrateService.vibrate(VibrationType.LongPressVibration)
        },
    )
}

private fun askPermissions(
    askNotifyPermission: Boolean,
    navController: NavHostController,
    mainActivity: MainActivity,
) {
    // If the notification check failed, the user goes to onboarding; otherwise only exact-alarm
    // scheduling is missing, so that system request is made.
    if (askNotifyPermission.not()) {
        navController.navigate("OnboardingScreen")
    } else {
        mainActivity.askExactAlarms()
    }
}

@Composable
fun AlarmsListUI(
    viewState: AlarmListViewState,
    styleSet: BackgroundStyleSet,
    navigationOnClick: () -> Unit,
    premiumButtonOnClick: () -> Unit,
    fabOnPressed: () -> Unit,
    alarmElementSwitchOnPressed: (Alarm, Boolean) -> Unit,
    alarmElementOnPressed: (Alarm) -> Unit,
    deleteAlarmButtonOnPressed: (Alarm) -> Unit,
    alarmElementOnLongPress: () -> Unit,
) {
    // Any state other than Success draws nothing at all; the is-check also smart-casts viewState
    // so alarms and premium flags can be read.
    if (viewState != AlarmListViewState.Loading && viewState is AlarmListViewState.Success) {
        // remember keeps the dialog flag and target alarm across recompositions; both reset if
        // this branch leaves composition.
        val showDialog = remember { mutableStateOf(false) }
        val alarm = remember { mutableStateOf<Alarm?>(null) }
        // The dialog shows only when the flag is on and an alarm is stored, so a null target never
        // reaches the delete callback.
        if (showDialog.value && alarm.value != null) {
            // Both buttons close the dialog and clear the target. onDelete reads alarm.value
            // before clearing it; clearing it first would make the non-null assertion throw.
            DeleteDialog(
                onDelete = {
                    showDialog.value = false
                    deleteAlarmButtonOnPressed.invoke(alarm.value!!)
                    alarm.value = null
                },
                onCancel = {
                    showDialog.value = false
                    alarm.value = null
                })
        }
        // Zero content insets mean paddingValues reflects only the top bar, not the system bars.
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    title = "Alarms",
                    viewState.isPremiumButtonActive,
                    showPremiumButton = !viewState.isPremium,
                    navigationOnClick = navigationOnClick,
                    premiumButtonOnClick = premiumButtonOnClick,
                )
            },
            floatingActionButton = {
                Surface(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(16.dp))
                        .clickable {
                            // The FAB is a clickable rounded Surface rather than a
                            // FloatingActionButton, so clicks go straight to fabOnPressed.
                            fabOnPressed.invoke()
                        },
                    color = AppColors.mainColor,
                ) {
                    Icon(
                        imageVector = Icons.Default.AddAlarm,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .padding(10.dp)
                            .widthIn(min = 40.dp, max = 40.dp),
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.Center,
            contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
        ) { paddingValues ->
            ScreenBackground(styleSet = styleSet)

            // Only the top padding from the Scaffold is applied, so the white sheet runs down
            // beneath the centred FAB.
            Column(
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding())
                    .padding(start = 10.dp, end = 10.dp),
            ) {
                // Only the top corners are rounded, so the white sheet meets the bottom edge
                // squarely.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)),
                    color = Color.White,
                ) {
                    // An empty alarm list shows NoAlarmsView instead of an empty LazyColumn.
                    if (viewState.alarms.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier.padding(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Items have no key, so each row is identified by its position in the
                            // list.
                            items(viewState.alarms) {
                                // Each callback captures its own row's alarm, so switch, tap and
                                // long-press act on that alarm.
                                AlarmElement(
                                    alarm = it,
                                    switchOnPressed = { status ->
                                        alarmElementSwitchOnPressed.invoke(
                                            it,
                                            status
                                        )
                                    },
                                    alarmOnPressed = { alarmElementOnPressed.invoke(it) },
                                    alarmOnLongPress = {
                                        alarmElementOnLongPress.invoke()
                                        alarm.value = it
                                        showDialog.value = true
                                    },
                                )
                            }
                        }
                    } else {
                        // Shown in place of the list whenever the Success state holds no alarms.
                        NoAlarmsView()
                    }
                }
            }

        }
    }
}

/*
 * Shows the alarm editor screen. AlarmScreen gets a view model for the given alarm id and collects
 * its state. Once that state is Loaded, it passes the state to AlarmScreenViewUI, along with
 * callbacks that reach the view model, the NavController, a rewarded-ad object and a vibration
 * service. AlarmScreenViewUI holds local state for the visible sub-view, the open dialogs and
 * temporary copies of the melody, disable method and difficulty level being edited. Edits reach
 * the view model only as copies of the current alarm passed to overrideCurrentAlarmModel, while
 * save and delete pop the back stack and then call the view model.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import org.koin.compose.koinInject
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.IVibrateService
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.VibrationType
import pl.weldevo.alarmclock.unicorn.android.features.alarm.di.AlarmViewModelFactory
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.AlarmPlayerCommand
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model.AlarmViewState
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model.CurrentViewEnum
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.MainAlarmView
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView.SelectMelodyView
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.methodsView.DisableMethodsView
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets.DeleteDialog
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets.SaveDialog
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets.SnoozeDialog
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.components.LargeFab
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import unnamed.weldevoApi

/**
 * Entry composable that connects view-model state and side effects to the stateless
 * AlarmScreenViewUI, translating each UI callback into a view-model call, a navigation step or a
 * vibration.
 */
@Composable
fun AlarmScreen(
    navController: NavController,
    alarmId: Int?
) {
    // A null alarmId reaches the factory as -1, so the factory always receives an Int.
    val viewModel: AlarmViewModel = viewModel(
        factory = AlarmViewModelFactory(alarmId ?: -1)
    )
    val rewardedAds = weldevoApi().rewardedAd
    val service = koinInject<IVibrateService>()
    // collectAsState makes this composable recompose on every emission of both flows; the
    // unwrapped values are read fresh on each recomposition.
    val appState = viewModel.appViewState.collectAsState().value
    val state = viewModel.viewState.collectAsState().value

    // Nothing is drawn for any state other than Loaded, so the screen stays empty until the view
    // model publishes a Loaded value.
    if (state != AlarmViewState.Loading && state != AlarmViewState.Empty && state is AlarmViewState.Loaded)
        AlarmScreenViewUI(
            viewState = state,
            styleSet = appState.backgroundStyle,
            navigationOnClick = {
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    navController.navigate("HomeScreen")
                }
            },
            premiumButtonOnClick = {
                navController.navigate("PremiumScreen")
            },
            unlockMelodyButtonOnPressed = { melodyToUnlock ->
                // becomes true once the rewarded ad callback has run
                var result = false
                rewardedAds.showRewardedAd { isRewarded ->
                    if (isRewarded) {
                        // The melody is unlocked only when the ad reports a reward; a closed or
                        // failed ad still runs the callback but leaves the melody locked.
                        viewModel.unlockMelody(melodyToUnlock)
                    }
                    result = true
                }
                result
            },
            deleteAlarmButtonOnPressed = { alarmToDelete ->
                navController.popBackStack()
                viewModel.deleteAlarm(alarmToDelete)
            },
            saveAlarmButtonOnPressed = { alarmToSave ->
                navController.popBackStack()
                viewModel.updateAlarm(alarmToSave)
            },
            overrideCurrentAlarmModel = { newAlarm ->
                viewModel.overrideCurrentAlarmModel(newAlarm)
            },
            stopMelodyPreview = {
                viewModel.executePlayerCommand(AlarmPlayerCommand.StopPlaying)
            },
            startMelodyPreview = { melody ->
                viewModel.executePlayerCommand(AlarmPlayerCommand.PlayMelody(melody))
            },
            gentleAlarmSwitchOnPressed = {
                service.vibrate(VibrationType.SwitchVibration)
            },
            onPickerIndexChange = {
                service.vibrate(VibrationType.PickerVibration)
            }
        )
}

/**
 * Stateless with respect to the view model: everything it needs arrives in viewState and styleSet,
 * and every change leaves through the callbacks. The Scaffold's top-bar back action, save FAB and
 * body all switch on the same currentView state.
 */
@Composable
fun AlarmScreenViewUI(
    viewState: AlarmViewState.Loaded,
    styleSet: BackgroundStyleSet,
    navigationOnClick: () -> Unit,
    premiumButtonOnClick: () -> Unit,
    unlockMelodyButtonOnPressed: (Melody) -> Boolean,
    deleteAlarmButtonOnPressed: (Alarm) -> Unit,
    saveAlarmButtonOnPressed: (Alarm) -> Unit,
    overrideCurrentAlarmModel: (Alarm) -> Unit,
    stopMelodyPreview: () -> Unit,
    startMelodyPreview: (Melody) -> Unit,
    gentleAlarmSwitchOnPressed: () -> Unit,
    onPickerIndexChange: () -> Unit
) {
    // These remembered flags survive recomposition; the Main sub-view receives them directly, so
    // it can open the snooze and delete dialogs or switch to another sub-view without extra
    // callbacks.
    val currentView = remember { mutableStateOf(CurrentViewEnum.Main) }
    val showSnoozeDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showSaveDialog = remember { mutableStateOf(false) }

    // Each dialog resets its own flag before running its action, so the dialog leaves composition
    // on the next recomposition whichever button closed it.
    if (showSnoozeDialog.value) {
        SnoozeDialog(
            timeValue = viewState.alarm.snoozeTime,
            onDismiss = {
                showSnoozeDialog.value = false
            },
            onSave = { moment ->
                showSnoozeDialog.value = false
                overrideCurrentAlarmModel(viewState.alarm.copy(snoozeTime = moment))
            },
            onPickerIndexChange = {
                onPickerIndexChange()
            }
        )
    }

    if (showDeleteDialog.value) {
        DeleteDialog(
            onDelete = {
                showDeleteDialog.value = false
                deleteAlarmButtonOnPressed(viewState.alarm)
            },
            onCancel = {
                showDeleteDialog.value = false
            }
        )
    }

    if (showSaveDialog.value) {
        SaveDialog(
            onSave = {
                showSaveDialog.value = false
                saveAlarmButtonOnPressed(viewState.alarm)
            },
            onCancel = {
                showSaveDialog.value = false
            }
        )
    }


    // remember without keys seeds these from the alarm only on first composition; later changes to
    // viewState.alarm do not reseed them by themselves.
    val tempSelectedMelody = remember { mutableStateOf(viewState.alarm.melodyId) }
    val tempDisableMethod = remember { mutableStateOf(viewState.alarm.disableMethod) }
    val tempDifficultyLvl = remember { mutableStateOf(viewState.alarm.difficultyLvl) }

    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = stringResource(id = R.string.set_alarm),
                isPremiumButtonActive = viewState.isPremiumButtonActive,
                showPremiumButton = !viewState.isPremium,
                navigationOnClick = {
                    when (currentView.value) {
                        // On the main view, back leaves the screen; on a sub-view it only returns
                        // to Main, and the temporary values are not written into the alarm.
                        CurrentViewEnum.Main -> navigationOnClick.invoke()
                        CurrentViewEnum.SelectMelody -> {
                            // Stopping the preview first keeps a melody from playing on after the
                            // list is closed.
                            stopMelodyPreview()
                            currentView.value = CurrentViewEnum.Main
                        }

                        CurrentViewEnum.DisableMethods -> {
                            currentView.value = CurrentViewEnum.Main
                        }

                        else -> {}
                    }
                },
                premiumButtonOnClick = {
                    premiumButtonOnClick.invoke()
                }
            )
        },
        floatingActionButton = {
            LargeFab(text = stringResource(R.string.save)) {
                // The FAB's action depends on the sub-view. On Main it only asks for confirmation
                // through the save dialog; on a sub-view it commits the temporary values and
                // returns to Main.
                when (currentView.value) {
                    CurrentViewEnum.Main -> {
                        showSaveDialog.value = true
                    }

                    CurrentViewEnum.SelectMelody -> {
                        stopMelodyPreview()
                        currentView.value = CurrentViewEnum.Main
                        // For example, choosing melody 3 in the list and pressing the FAB sends
                        // alarm.copy(melodyId = 3) to the view model, and the main view then shows
                        // the updated alarm.
                        overrideCurrentAlarmModel(
                            viewState.alarm.copy(
                                melodyId = tempSelectedMelody.value
                            )
                        )
                    }

                    CurrentViewEnum.DisableMethods -> {
                        currentView.value = CurrentViewEnum.Main
                        // Both edited fields are committed together in one copy, so the disable
                        // method and its difficulty level are never applied separately.
                        overrideCurrentAlarmModel(
                            viewState.alarm.copy(
                                disableMethod = tempDisableMethod.value,
                                difficultyLvl = tempDifficultyLvl.value
                            )
                        )
                    }

                    else -> {}
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        contentWindowInsets = WindowInsets(bottom = 0.dp),
    ) { paddingValues ->
        ScreenBackground(styleSet = styleSet)
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(start = 10.dp, end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // with lets the branches below read melodyId, disableMethod and difficultyLvl from the
            // alarm unqualified.
            with(viewState.alarm) {
                when (currentView.value) {
                    // MainAlarmView gets the MutableState objects themselves, not their values, so
                    // writes it makes there drive this composable's view switching and dialogs.
                    CurrentViewEnum.Main -> MainAlarmView(
                        viewState = viewState,
                        currentView = currentView,
                        showSnoozeDialog = showSnoozeDialog,
                        showDeleteDialog = showDeleteDialog,
                        overrideCurrentAlarmModel = overrideCurrentAlarmModel,
                        gentleAlarmSwitchOnPressed = gentleAlarmSwitchOnPressed,
                        onPickerIndexChange = {
                            onPickerIndexChange()
                        }
                    )

                    // The list writes the user's pick into tempSelectedMelody, while
                    // currentMelodyId stays the alarm's saved melody. Its back handler does the
                    // same as the top-bar back action.
                    CurrentViewEnum.SelectMelody ->
                        SelectMelodyView(
                            melodies = viewState.melodies,
                            tempMelodyId = tempSelectedMelody,
                            currentMelodyId = melodyId,
                            playerState = viewState.playerState,
                            backHandlerOnPressed = {
                                stopMelodyPreview()
                                currentView.value = CurrentViewEnum.Main
                            },
                            unlockMelodyButtonOnPressed = { melodyToUnlock ->
                                unlockMelodyButtonOnPressed(melodyToUnlock)
                            },
                            stopMelodyPreview = {
                                stopMelodyPreview()
                            },
                            startMelodyPreview = { melody ->
                                startMelodyPreview(melody)
                            }
                        )

                    CurrentViewEnum.DisableMethods -> {
                        // the editor starts from the alarm's saved values, once, when it opens
                        LaunchedEffect(Unit) {
                            // This branch leaves composition when the view returns to Main, so the
                            // effect runs again on every opening and drops unsaved edits from a
                            // previous visit.
                            tempDisableMethod.value = disableMethod
                            tempDifficultyLvl.value = difficultyLvl
                        }
                        // The view edits only the temporary state; the values reach the alarm only
                        // through the FAB branch for DisableMethods.
                        DisableMethodsView(
                            tempDisableMethod = tempDisableMethod,
                            tempDifficultyLvl = tempDifficultyLvl,
                            currentView = currentView,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

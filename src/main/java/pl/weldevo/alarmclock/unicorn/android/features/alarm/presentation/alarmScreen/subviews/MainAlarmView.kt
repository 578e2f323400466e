/*
 * Renders the editing screen for one loaded alarm: a time picker, weekday toggles, a title field,
 * settings rows, a gentle-alarm switch and a delete button. Every edit builds a changed copy of
 * viewState.alarm and hands it to overrideCurrentAlarmModel, so the caller owns the alarm and this
 * view only reads it back on the next recomposition. Hour, minute and period live in local
 * remembered state that the picker writes, and a LaunchedEffect keyed on them pushes each change
 * back as a new alarm time. Navigation and dialogs are driven by writing to the MutableState
 * holders passed in: currentView switches subscreens, and the two Boolean states open the snooze
 * and delete dialogs.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.components.picker.AlarmTimePicker
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.shortName
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconId
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.title
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model.AlarmViewState
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model.CurrentViewEnum
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets.AlarmSettingsButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.helpers.millisecondsSinceMidnightToLocalTime
import pl.weldevo.alarmclock.unicorn.data.DayOfWeek

@Composable
fun MainAlarmView(
    viewState: AlarmViewState.Loaded,
    currentView: MutableState<CurrentViewEnum>,
    showSnoozeDialog : MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    overrideCurrentAlarmModel: (Alarm) -> Unit,
    gentleAlarmSwitchOnPressed: () -> Unit,
    onPickerIndexChange: () -> Unit
) {
    // The loaded milliseconds become a display hour, a minute and a period flag, where period is 1
    // from 43200 seconds (noon) onward. Example: 13:30 is 48600 seconds, so period 1, and in
    // 12-hour format hour 13 becomes 1; 00:15 gives period 0 and hour 12; 12:00 keeps hour 12 with
    // period 1. In 24-hour format the hour passes through unchanged.
    val (alarmHour, alarmMinutes, alarmTimePeriod) =
        millisecondsSinceMidnightToLocalTime(viewState.alarm.millisecondsSinceMidnight).run {
            // 0 = AM, 1 = PM
            val period = if (toSecondOfDay() >= 43200) 1 else 0
            val formattedHour = when {
                viewState.is12Format && hour > 12 -> hour - 12
                viewState.is12Format && hour == 0 -> 12
                else -> hour
            }
            Triple(formattedHour, minute, period)
        }

    // These remember calls have no keys, so they take the loaded values only on first composition;
    // after that only the picker changes them, and a later change to viewState.alarm's time does
    // not reset them.
    val hour = remember { mutableStateOf(alarmHour) }
    val minute = remember { mutableStateOf(alarmMinutes) }
    val timePeriod = remember { mutableStateOf(alarmTimePeriod) }

    // A LaunchedEffect also runs once when it enters composition, so the alarm is overridden with
    // its loaded time even before the picker is touched; after that it restarts whenever hour,
    // minute or period changes.
    LaunchedEffect(hour.value, minute.value, timePeriod.value) {
        // isAM is derived from timePeriod, and the format flag tells updateAlarmTime how to read
        // the hour. In 24-hour format timePeriod still holds the value worked out from the loaded
        // time.
        overrideCurrentAlarmModel(
            viewState.alarm.updateAlarmTime(
                hour = hour.value,
                minute = minute.value,
                isAM = timePeriod.value == 0,
                is24HourFormat = !viewState.is12Format
            )
        )
    }

    // In 12-hour format the hour list starts at 1, so the index is shifted by one
    val initialPickerIndex = if (viewState.is12Format) hour.value - 1 else hour.value

    // rememberLazyListState uses its initial arguments only when first created, so the hour list
    // is positioned once from the loaded hour. Example: 12-hour format with hour 7 opens at index
    // 6, while 24-hour format with hour 7 opens at index 7.
    val hoursList = rememberLazyListState(
        initialFirstVisibleItemIndex = initialPickerIndex,
        initialFirstVisibleItemScrollOffset = 0
    )

    // The minute itself is used as the index, so minute 45 opens the list at index 45.
    val minutesList = rememberLazyListState(
        initialFirstVisibleItemIndex = minute.value,
        initialFirstVisibleItemScrollOffset = 0
    )

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        color = Color.White
    ) {
        // The column scrolls vertically, so rows below the visible height can still be reached.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .height(153.dp),
                color = Color(0xFFFFE7F0)
            ) {
                // The picker receives the same state holders that the effect above is keyed on, so
                // scrolling it changes hour, minute or timePeriod and thereby produces a new alarm
                // time.
                TimePickerContent(
                    hoursList = hoursList,
                    minutesList = minutesList,
                    hour = hour,
                    minute = minute,
                    timePeriod = timePeriod,
                    viewState = viewState,
                    updatePickerState = onPickerIndexChange
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // One circular toggle is drawn per DayOfWeek entry, in the enum's declared order.
                for (call in DayOfWeek.entries) {
                    // A new mutable copy of the alarm's days is made for each day on every
                    // recomposition; the click handler edits this copy, never
                    // viewState.alarm.daysOfWeek itself.
                    val mutableList = viewState.alarm.daysOfWeek.toMutableList()
                    val selected = mutableList.contains(call)
                    // Selected days get the strong pink fill and unselected ones the pale
                    // background; DayOfWeekLabel inverts the text colour to match.
                    val color = if (selected) 0xFFFF0062 else 0xFFFFE7F0

                    Surface(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(RoundedCornerShape(32.dp))
                            .clickable {
                                toggleDay(
                                    daysOfWeek = mutableList,
                                    selected = selected,
                                    call = call,
                                    overrideCurrentAlarmModel = overrideCurrentAlarmModel,
                                    viewState = viewState
                                )
                            },
                        color = Color(color)
                    ) {
                        DayOfWeekLabel(call, selected)
                    }
                }
            }

            // This bordered box holds the alarm's title field, which is what GentleAlarmSwitch
            // draws.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(2.dp, Color(0xFFFF0062), RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp),
            ) {
                GentleAlarmSwitch(viewState, overrideCurrentAlarmModel)
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Only the first character of the localised method title is upper-cased; the rest of
            // the string is left as returned.
            AlarmSettingsButton(
                iconId = viewState.alarm.disableMethod.iconId(),
                title = stringResource(R.string.disable_alarm),
                subTitle = viewState.alarm.disableMethod.title(
                    LocalContext.current
                ).replaceFirstChar { it.uppercase() },
                onClick = {
                    onDisableMethodClick(currentView)
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            AlarmSettingsButton(
                iconId = R.drawable.ic_snooze,
                title = stringResource(R.string.snooze),
                subTitle = "${viewState.alarm.snoozeTime} min",
                onClick = {
                    onSnoozeClick(showSnoozeDialog)
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The melody is looked up by id in the loaded list; when no entry matches, the
            // subtitle falls back to the fixed text.
            val selectedMelody =
                viewState.melodies.find { melody -> melody.id == viewState.alarm.melodyId }
            AlarmSettingsButton(
                iconId = R.drawable.ic_music_playlist,
                title = stringResource(R.string.melody),
                subTitle = selectedMelody?.name ?: "Unknown Melody",
                onClick = {
                   onMelodyClick(currentView)
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The outer onClick does nothing; the gentle-alarm switch inside handles its own
            // taps.
            CustomElevatedButton(onClick = {}, content = {
                SaveButtonContent(viewState, gentleAlarmSwitchOnPressed, overrideCurrentAlarmModel)
            })

            Spacer(modifier = Modifier.height(28.dp))

            // The button only raises the delete-dialog flag; nothing is removed here.
            CustomElevatedButton(onClick = {
                onDeleteClick(showDeleteDialog)
            }, content = {
                MainAlarmDeleteLabel()
            })

            Spacer(modifier = Modifier.height(80.dp))
        }
    }


}

/**
 * Thin wrapper that passes the shared list and value states into AlarmTimePicker, reads the format
 * flag from viewState and forwards updatePickerState unchanged as onPickerIndexChange.
 */
@Composable
private fun TimePickerContent(
    hoursList: LazyListState,
    minutesList: LazyListState,
    hour: MutableState<Int>,
    minute: MutableState<Int>,
    timePeriod: MutableState<Int>,
    viewState: AlarmViewState.Loaded,
    updatePickerState: () -> Unit
) {
    AlarmTimePicker(
        hoursState = hoursList,
        minutesState = minutesList,
        currentHours = hour,
        currentMinutes = minute,
        currentTimePeriod = timePeriod,
        use12hFormat = viewState.is12Format,
        onPickerIndexChange = updatePickerState
    )
}

/**
 * Removes the day if it was selected and appends it otherwise, then publishes a copy of the alarm
 * holding that list. It relies on daysOfWeek being the per-day copy made in MainAlarmView. remove
 * drops only the first matching entry, and add appends at the end, so the list keeps click order
 * rather than week order.
 */
private fun toggleDay(
    daysOfWeek: MutableList<DayOfWeek>,
    selected: Boolean,
    call: DayOfWeek,
    overrideCurrentAlarmModel: (Alarm) -> Unit,
    viewState: AlarmViewState.Loaded
) {
    if (selected) daysOfWeek.remove(call) else daysOfWeek.add(call)
    overrideCurrentAlarmModel(viewState.alarm.copy(daysOfWeek = daysOfWeek))
}

/**
 * Shows the day's short name centred in its circle, white when selected and pink otherwise, the
 * inverse of the circle's fill.
 */
@Composable
private fun DayOfWeekLabel(call: DayOfWeek, selected: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = call.shortName(),
            color = if (selected) Color.White else Color(0xFFFF0062),
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = baloo2Family
        )
    }
}

/**
 * The alarm's title, typed into the bordered field.
 */
@Composable
private fun GentleAlarmSwitch(viewState: AlarmViewState.Loaded, overrideCurrentAlarmModel: (Alarm) -> Unit) {
    Box(contentAlignment = Alignment.CenterStart) {
        val style = TextStyle(color = Color(0xFF503D44), fontSize = 16.sp, fontFamily = baloo2Family)
        // The placeholder is drawn only while the title is empty, in the same style at half alpha
        // (0x80), and the text field is laid over it in the same Box.
        if (viewState.alarm.title.isEmpty()) {
            Text(text = stringResource(R.string.enter_title), style = style.copy(color = Color(0x80503D44)))
        }
        BasicTextField(
            value = viewState.alarm.title,
            onValueChange = { overrideCurrentAlarmModel(viewState.alarm.copy(title = it)) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = style,
            singleLine = true
        )
    }
}

/**
 * Switches the screen to the disable-method list by writing the shared currentView state; whoever
 * owns that state decides what is shown.
 */
private fun onDisableMethodClick(currentView: MutableState<CurrentViewEnum>) {
    currentView.value = CurrentViewEnum.DisableMethods
}

/**
 * Only sets the flag; the snooze dialog itself is shown by the owner of showSnoozeDialog.
 */
private fun onSnoozeClick(showSnoozeDialog: MutableState<Boolean>) {
    showSnoozeDialog.value = true
}

/**
 * Switches the screen to melody selection through the same shared currentView state.
 */
private fun onMelodyClick(currentView: MutableState<CurrentViewEnum>) {
    currentView.value = CurrentViewEnum.SelectMelody
}

/**
 * The gentle-alarm switch: the alarm's volume rises slowly when it rings.
 */
@Composable
private fun BoxScope.SaveButtonContent(
    viewState: AlarmViewState.Loaded,
    gentleAlarmSwitchOnPressed: () -> Unit,
    overrideCurrentAlarmModel: (Alarm) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the two texts all the width the switch does not need, which keeps the
        // switch at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.gentle_alarm), color = Color(0xFF503D44), fontSize = 16.sp, fontWeight = FontWeight.W700, fontFamily = baloo2Family)
            Text(text = stringResource(R.string.increasing_alarm_volume), color = Color(0xFF503D44), fontSize = 12.sp, fontFamily = baloo2Family)
        }
        Switch(
            checked = viewState.alarm.gentleAlarm,
            onCheckedChange = { checked ->
                gentleAlarmSwitchOnPressed()
                overrideCurrentAlarmModel(viewState.alarm.copy(gentleAlarm = checked))
            }
        )
    }
}

/**
 * Like the snooze handler, this only sets the flag that the dialog's owner reads.
 */
private fun onDeleteClick(showDeleteDialog: MutableState<Boolean>) {
    showDeleteDialog.value = true
}

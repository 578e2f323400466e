/*
 * Lays out one alarm row inside the app's elevated button. A text column is weighted to take the
 * width the switch leaves, and the switch sits at the end. The row keeps no state: what it shows
 * comes from the alarm, and taps, long presses and switch changes all go out through the
 * callbacks.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * One alarm of the list: its time, title and repeat days, with the switch that turns it on or off.
 * A tap opens it, a long press asks whether to delete it.
 */
@Composable
fun AlarmElement(
    alarm: Alarm,
    switchOnPressed: (Boolean) -> Unit,
    alarmOnPressed: () -> Unit,
    alarmOnLongPress: () -> Unit,
) {
    // The whole row is the button, so a tap or long press on the texts reaches the callbacks; the
    // vertical padding spaces rows apart in the list.
    CustomElevatedButton(
        modifier = Modifier.padding(vertical = 4.dp),
        onClick = alarmOnPressed,
        onLongPressed = alarmOnLongPress,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts all the width the switch leaves, so a long title cannot
            // push the switch off the row.
            Column(modifier = Modifier.weight(1f)) {
                // The alarm formats its own time, given the current context.
                Text(
                    text = alarm.alarmTimeDisp(LocalContext.current),
                    color = Color(0xFFFF0062),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = baloo2Family,
                )
                // An empty title shows the no-name string instead of a blank line. ifEmpty
                // replaces only an empty string, so a title of spaces is shown as is.
                Text(
                    text = alarm.title.ifEmpty { stringResource(R.string.no_name_alarm) },
                    color = Color(0xFF503D44),
                    fontSize = 14.sp,
                    fontFamily = baloo2Family,
                )
                LazyRow(verticalAlignment = Alignment.CenterVertically, content = AlarmDaysItems(alarm))
            }
            // checked follows alarm.isActive, so the switch changes only when the caller passes an
            // alarm with the new value. AlarmElementSwitchForwarder wraps switchOnPressed as the
            // change handler.
            Switch(checked = alarm.isActive, onCheckedChange = AlarmElementSwitchForwarder(switchOnPressed))
        }
    }
}

/**
 * Preview built from the default alarm with fixed preview callbacks.
 */
@Preview
@Composable
fun AlarmElementPreview() {
    AlarmElement(
        alarm = Alarm.getDefaultAlarm(),
        switchOnPressed = ElementPreviewOnSwitch,
        alarmOnPressed = ElementPreviewOnFirstAction,
        alarmOnLongPress = ElementPreviewOnSecondAction,
    )
}

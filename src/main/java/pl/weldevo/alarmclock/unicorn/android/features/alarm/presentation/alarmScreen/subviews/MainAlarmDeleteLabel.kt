/*
 * Draws the delete-alarm label as full-width, centred semibold text in baloo2Family, using the
 * localized delete_alarm string. As a BoxScope extension, it can only be called inside a Box
 * content lambda.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

// Content of the delete-alarm button
@Composable
internal fun BoxScope.MainAlarmDeleteLabel() {
    // Color takes a packed ARGB Long here. fillMaxWidth together with TextAlign.Center centres the
    // text across the whole width, and the 14.dp vertical padding adds to the label's height.
    Text(
        text = stringResource(R.string.delete_alarm), modifier = Modifier
            .padding(vertical = 14.dp)
            .fillMaxWidth(), color = Color(4283448644), fontSize = 18.sp,
        fontFamily = baloo2Family,
        fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center
    )
}

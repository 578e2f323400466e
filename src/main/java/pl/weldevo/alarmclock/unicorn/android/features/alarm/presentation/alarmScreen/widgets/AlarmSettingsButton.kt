/*
 * Draws a full-width elevated button holding a tinted vector icon beside a two-line title and
 * subtitle, and passes clicks to the caller. A parameterless preview overload renders it with
 * sample strings.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * iconId is loaded with ImageVector.vectorResource, so it must name a vector drawable resource.
 */
@Composable
fun AlarmSettingsButton(
    @DrawableRes iconId: Int,
    title: String,
    subTitle: String,
    onClick: () -> Unit
) {

    // The caller's onClick is called from a wrapping lambda, and the button stretches to the
    // parent's full width.
    CustomElevatedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClick() },
    ) {
        // Children start at the left and are centred vertically, so the icon lines up with the
        // middle of the two-line text block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed tint overrides the drawable's own colours, and every instance uses the
            // same "icon" content description.
            Icon(
                imageVector = ImageVector.vectorResource(id = iconId),
                contentDescription = "icon",
                tint = Color(0xFFFF0062)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.offset(y = 3.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = baloo2Family,
                        fontWeight = FontWeight.SemiBold,
                        color = Color(0xFF503D44),
                        letterSpacing = 0.sp,
                    )
                )
                // The subtitle uses the dark text colour at half alpha, which makes it lighter
                // than the title.
                Text(
                    text = subTitle,
                    modifier = Modifier.offset(y = (-3).dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = baloo2Family,
                        color = Color(0xFF1E1C1C).copy(alpha = 0.5f),
                        letterSpacing = 0.sp,
                    )
                )
            }
        }
    }
}

/**
 * This overload takes no parameters, so the preview can call it, and its empty trailing lambda is
 * the onClick argument.
 */
@Preview(showBackground = true)
@Composable
fun AlarmSettingsButton() {
    AlarmSettingsButton(
        iconId = R.drawable.ic_alarm_fab,
        title = "Tsa",
        subTitle = "Dsadsa"
    ) {

    }
}

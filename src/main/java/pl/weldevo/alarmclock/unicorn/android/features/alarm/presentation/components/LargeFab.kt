/*
 * A fixed-width action button built on the app's elevated button, filled and bordered in the main
 * colour, with a centred white bold label.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * The wide pink button centred at the bottom of the alarm screen.
 */
@Composable
fun LargeFab(text: String, onClick: () -> Unit) {
    // The width is fixed at 200 dp, so a long label wraps inside it rather than widening the
    // button. Fill and border use one colour, so no outline shows.
    CustomElevatedButton(
        modifier = Modifier.width(200.dp),
        onClick = onClick,
        containerColor = AppColors.mainColor,
        borderColor = AppColors.mainColor,
    ) {
        // align(Alignment.Center) needs the content to run in a box scope, which this button's
        // content provides. The vertical padding, not a set height, decides how tall the button
        // is.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 12.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                fontFamily = baloo2Family,
                textAlign = TextAlign.Center
            )
        )
    }
}

/*
 * Draws one square menu tile. CustomElevatedButton supplies the raised, clickable frame and takes
 * the caller's modifier. Inside it, a column centres a 48 dp icon above a centred label.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * A square tile of the menu: an icon over its label.
 */
@Composable
fun ElevatedSquareButton(
    text: String,
    @DrawableRes drawableID: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier goes on the button, not on the column, so any size or placement set
    // from outside applies to the whole tile.
    CustomElevatedButton(modifier = modifier, onClick = onClick) {
        // aspectRatio(1f) makes the height equal to the filled width, which keeps the tile square;
        // the padding comes after it, so it is taken from inside that square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription leaves the label as the only text read aloud;
            // Color.Unspecified draws the drawable in its own colours with no tint.
            Icon(
                painter = painterResource(id = drawableID),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color.Unspecified
            )
            // A label too long for the tile wraps onto more centred lines, and the top padding
            // keeps 8 dp between it and the icon.
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = AppColors.brownColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = baloo2Family,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

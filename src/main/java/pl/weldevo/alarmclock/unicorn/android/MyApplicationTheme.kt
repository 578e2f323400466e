/*
 * Wraps Compose content in a Material theme. Its colours switch on darkTheme, while the body text
 * style and corner shapes are fixed. Screens pass their UI as content, so MaterialTheme values
 * read inside it resolve to these settings.
 */
package pl.weldevo.alarmclock.unicorn.android

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = false,
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) {
        // Positional arguments set primary, primaryVariant and secondary. The remaining colours
        // keep Material defaults, and both branches share the same variant and secondary values.
        darkColors(
            Color(0xFFBB86FC),
            Color(0xFF3700B3),
            Color(0xFF03DAC5)
        )
    } else {
        lightColors(
            Color(0xFF6200EE),
            Color(0xFF3700B3),
            Color(0xFF03DAC5)
        )
    }

    // Only body1 is overridden; the other text styles stay at Material defaults.
    val typography = Typography(
        body1 = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp
        )
    )
    // Small and medium components get 4dp rounded corners, while large ones get square corners.
    val shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}

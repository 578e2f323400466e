/*
 * Draws a looping sleep animation in which a letter Z drifts up and to the right while turning,
 * growing and fading. AnimatedZ shows one SingleAnimatedZ at once and adds a second after one
 * second. Each one owns its own infinite transitions, so the second runs one second behind the
 * first, half of the 2000 ms cycle. LetterZ draws the glyph with the alpha worked out from the
 * current scale.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers.clamp
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun AnimatedZ() {
    // Gates the second Z. The Unit-keyed effect runs once each time AnimatedZ enters composition,
    // so the flag flips only once.
    var isVisible by remember { mutableStateOf(false) }

    // Ustawia isVisible na true po sekundzie
    LaunchedEffect(Unit) {
        delay(1000L) // delay in milliseconds
        isVisible = true
    }

    SingleAnimatedZ()
    if (isVisible) {
        SingleAnimatedZ()
    }
}

const val initialScaleValueOfZ = 1f
const val targetScaleValueOfZ = 5f
/**
 * Equals 4 here and is used to normalise scale in the alpha formula.
 */
const val scaleRangeOfZ = targetScaleValueOfZ - initialScaleValueOfZ

@Composable
fun SingleAnimatedZ() {
    val zDistance = if (isWideScreen()) 15.dp else 10.dp // zasieg rozchodzenia się zetów

    // Both transitions use identical 2000 ms linear specs, so angle and scale move in step and
    // restart together.
    val infiniteTransition = rememberInfiniteTransition(label = "SingleAnimatedZ.infiniteTransition")
    val infiniteTransition2 = rememberInfiniteTransition(label = "SingleAnimatedZ.infiniteTransition2")

    // Swings from 45 to -25 degrees, then jumps back to 45 at each restart.
    val angle by infiniteTransition.animateFloat(
        initialValue = 45f,
        targetValue = -25f,
        animationSpec = infiniteRepeatable(tween(2000, 0, LinearEasing)),
        label = "SingleAnimatedZ.angle"
    )

    val scale by infiniteTransition2.animateFloat(
        initialValue = initialScaleValueOfZ,
        targetValue = targetScaleValueOfZ,
        animationSpec = infiniteRepeatable(tween(2000, 0, LinearEasing)),
        label = "SingleAnimatedZ.scale"
    )

    // Simplifies to 5 - scale, which is 4 at scale 1, 1 at scale 4 and 0.5 at scale 4.5. After
    // clamp(0f, 1f) the Z stays opaque most of the cycle and fades only over the last quarter.
    val alphaValue = (
        scaleRangeOfZ - ((1f - (targetScaleValueOfZ - scale) / scaleRangeOfZ) * scaleRangeOfZ)
    ).clamp(
        0f,
        1f
    )

    Box(
        modifier = Modifier
            .offset(x = scale * zDistance, y = -zDistance * scale)
            .rotate(angle)
            .scale(scale = scale),
        contentAlignment = Alignment.TopStart
    ) {
        LetterZ(alpha = alphaValue)
    }
}

@Composable
fun LetterZ(alpha: Float) {
    // Starts at a tiny 5 sp, since the scale modifier enlarges it up to fivefold.
    Text(
        text = "Z",
        style = TextStyle(
            color = Color.White.copy(alpha = alpha),
            fontWeight = FontWeight.Bold,
            fontFamily = baloo2Family
        ),
        fontSize = 5.sp,
    )
}

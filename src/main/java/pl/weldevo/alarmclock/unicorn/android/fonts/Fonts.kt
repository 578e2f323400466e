/*
 * Declares the font families used for text, each built from bundled font resources; baloo2Family
 * offers five weights and the other three have only a Normal face.
 */
package pl.weldevo.alarmclock.unicorn.android.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import pl.weldevo.alarmclock.unicorn.android.R

/**
 * Compose picks the listed face nearest to a requested weight, so a weight not listed here still
 * resolves to one of these faces.
 */
val baloo2Family = FontFamily(
    Font(R.font.baloo2_regular, FontWeight.Normal),
    Font(R.font.baloo2_medium, FontWeight.Medium),
    Font(R.font.baloo2_semibold, FontWeight.SemiBold),
    Font(R.font.baloo2_bold, FontWeight.Bold),
    Font(R.font.baloo2_extrabold, FontWeight.ExtraBold),
)

val srirachaFamily = FontFamily(
    Font(R.font.sriracha_regular, FontWeight.Normal),
)

val gravitasOneFamily = FontFamily(
    Font(R.font.gravitas_one_regular, FontWeight.Normal),
)

val galadaFamily = FontFamily(
    Font(R.font.galada_regular, FontWeight.Normal),
)

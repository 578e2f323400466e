/*
 * Computes screen sizes in dp for Compose layouts, subtracting the banner ad height and adding the
 * status bar inset.
 */
package pl.weldevo.alarmclock.unicorn.android.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import pl.weldevo.alarmclock.unicorn.android.components.picker.pxToDp
import unnamed.ads

@Composable
fun adMobBannerHeightDp(): Float {
    val inspection = LocalInspectionMode.current
    val heightValue =
        if (inspection) 50.dp.value else ads().bannerAd.heightInPixels.pxToDp().value
    return heightValue
}

@Composable
fun heightWithStatusBar(adHidden: Boolean): Float =
    max(screenHeightDp() + topPaddingFloat() - (if (adHidden) 0f else adMobBannerHeightDp()), 1f)

@Composable
fun topPaddingFloat(): Float = WindowInsets
    .statusBars
    .asPaddingValues()
    .calculateTopPadding()
    .value

@Composable
fun screenWidthDp(): Int =
    min(LocalConfiguration.current.screenWidthDp, LocalConfiguration.current.screenHeightDp)

@Composable
fun screenHeightDp(): Int = LocalConfiguration.current.screenHeightDp

@Composable
fun isWideScreen(): Boolean {
    // The banner is always subtracted here. For example, (800 + 24 - 50) / 360 ≈ 2.15 is not wide,
    // while (640 + 24 - 50) / 411 ≈ 1.49 is below 1.6 and counts as wide.
    val ratio = (screenHeightDp() + topPaddingFloat() - adMobBannerHeightDp()) / screenWidthDp()
    return ratio < 1.6f
}

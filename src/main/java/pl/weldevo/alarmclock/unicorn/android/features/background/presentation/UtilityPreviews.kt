package pl.weldevo.alarmclock.unicorn.android.features.background.presentation

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a whole screen on a phone and on a tablet.
 */
@Preview(name = "phone", device = "spec:width=411dp,height=891dp")
@Preview(name = "tablet", device = "spec:width=1280dp,height=800dp,dpi=240")
annotation class UtilityPreviews

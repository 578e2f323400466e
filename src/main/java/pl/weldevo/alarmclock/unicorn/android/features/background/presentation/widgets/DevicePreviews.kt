package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a room element on a small and on a large phone.
 */
@Preview(name = "small phone", device = "spec:width=360dp,height=640dp")
@Preview(name = "large phone", device = "spec:width=411dp,height=891dp")
annotation class ScreenDevicePreviews

/**
 * Previews a room element on a tablet held in landscape.
 */
@Preview(name = "tablet landscape", device = "spec:width=1280dp,height=800dp,dpi=240,orientation=landscape")
annotation class TabletsLandscapeDevicePreviews

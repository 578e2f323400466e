/*
 * Names two screen filter modes: blue-light filtering and dimming.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

enum class FilterMode {
    BlueLight,
    Dim,
}

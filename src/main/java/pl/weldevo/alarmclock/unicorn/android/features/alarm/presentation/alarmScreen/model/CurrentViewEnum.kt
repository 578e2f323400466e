/*
 * Enumerates the alarm screen's three views: main, melody selection and disable methods.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model

enum class CurrentViewEnum() {
    Main,
    SelectMelody,
    DisableMethods
}

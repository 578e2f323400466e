/*
 * Declares a ten-second unicorn dialog close delay, in milliseconds.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.viewmodels

const val CLOSE_UNICORN_DIALOG_AFTER_MILLIS = 10_000L

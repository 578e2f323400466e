/*
 * Lists the three presets in day, afternoon, night order.
 */
@file:JvmName("BackgroundStyleKt")

package pl.weldevo.alarmclock.unicorn.android.features.background.domain

val backgroundStyles = listOf(BackgroundStyle.day,BackgroundStyle.afternoon,BackgroundStyle.night)

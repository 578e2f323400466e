/*
 * A state type for the about-us screen that carries no data and compares by identity.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates

class AboutUsScreenState

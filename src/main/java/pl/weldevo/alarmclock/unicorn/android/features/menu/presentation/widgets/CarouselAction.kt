/*
 * Marks whether a carousel slide change is manual or automatic.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

sealed class CarouselAction {
    object ManualSlide : CarouselAction()
    object AutoSlide : CarouselAction()
}

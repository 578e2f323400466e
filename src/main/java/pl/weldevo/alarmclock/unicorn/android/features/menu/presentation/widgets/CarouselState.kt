/*
 * Carousel modes: idle, sliding by hand, or auto-sliding with the current page index.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

sealed class CarouselState {
    object Idle : CarouselState()
    object ManualSliding : CarouselState()
    data class AutoSliding(val currentPage: Int) : CarouselState()
}

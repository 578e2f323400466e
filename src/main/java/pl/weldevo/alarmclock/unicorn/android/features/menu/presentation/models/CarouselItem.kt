/*
 * Pairs a carousel entry id with a drawable resource id.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models

data class CarouselItem(
    val id: Int,
    val imageID: Int,
)

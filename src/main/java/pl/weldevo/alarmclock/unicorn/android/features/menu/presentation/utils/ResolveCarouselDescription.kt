/*
 * Maps a zero-based carousel ID to its localized description, so ID 0 reads carousel_1 and ID 5
 * reads carousel_6.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.utils

import android.content.Context
import pl.weldevo.alarmclock.unicorn.android.R

fun resolveCarouselDescription(context: Context, carouselID: Int): String {
    // IDs outside 0 to 5 return an empty string instead of failing.
    return when (carouselID) {
        0 -> context.getString(R.string.carousel_1)
        1 -> context.getString(R.string.carousel_2)
        2 -> context.getString(R.string.carousel_3)
        3 -> context.getString(R.string.carousel_4)
        4 -> context.getString(R.string.carousel_5)
        5 -> context.getString(R.string.carousel_6)
        else -> ""
    }
}

/*
 * Gives the premium screen a shared six-image carousel and the share of the crown target reached.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.CarouselItem

data class PremiumScreenState(val earnedCrowns: Int = 0) {

    companion object {
        /**
         * Built once in the companion, so every state instance points at this same list.
         */
        val carouselItemsList = listOf(
            CarouselItem(0, R.drawable.carousel_1),
            CarouselItem(1, R.drawable.carousel_2),
            CarouselItem(2, R.drawable.carousel_3),
            CarouselItem(3, R.drawable.carousel_4),
            CarouselItem(4, R.drawable.carousel_5),
            CarouselItem(5, R.drawable.carousel_6),
        )
    }

    private val crownsCountForPremium = 100.0F

    val carouselItems = carouselItemsList
    /**
     * Float division by 100: 60 crowns gives 0.6, and nothing caps the result, so 150 crowns gives
     * 1.5.
     */
    val crownsPercentage = earnedCrowns / crownsCountForPremium
}

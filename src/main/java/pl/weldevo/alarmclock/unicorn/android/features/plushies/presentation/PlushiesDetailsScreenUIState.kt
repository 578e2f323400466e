package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

/**
 * The details pager's state; the premium flags sit on the base class, so the screen can read them in
 * both Loading and Success.
 */
sealed class PlushiesDetailsScreenUIState(
    open val isPremium: Boolean,
    open val isPremiumButtonActive: Boolean,
) {
    /**
     * Holds the plushies already sorted by sortOrder, with paid and active worked out in the view
     * model.
     */
    data class Success(
        val plushies: List<PlushModel>,
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean,
    ) : PlushiesDetailsScreenUIState(
        isPremium = isPremium,
        isPremiumButtonActive = isPremiumButtonActive,
    )

    /**
     * Carries only the premium flags, since no plush list exists yet.
     */
    data class Loading(
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean,
    ) : PlushiesDetailsScreenUIState(
        isPremium = isPremium,
        isPremiumButtonActive = isPremiumButtonActive,
    )
}

/*
 * Models the detail screen's states, and each state carries the premium flags so the screen can
 * read them whether comics are loading, loaded or failed.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel

sealed class ComicsDetailScreenUIState(
    open val isPremium: Boolean,
    open val isPremiumButtonActive: Boolean
) {
    data class Loading(
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean
    ) : ComicsDetailScreenUIState(isPremium, isPremiumButtonActive)

    /**
     * For example, a non-premium user with three comics where the second is locked gets two in
     * unlockedComics, while a premium user gets all three.
     */
    data class Success(
        val comics: List<ComicModel>,
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean
    ) : ComicsDetailScreenUIState(isPremium, isPremiumButtonActive) {

        // Non-premium users only get the comics that are not locked
        val unlockedComics: List<ComicModel> =
            if (isPremium) comics else comics.filter { !it.isLocked }
    }

    /**
     * An error always reports both premium flags as false.
     */
    data class Error(
        val error: String
    ) : ComicsDetailScreenUIState(false, false)
}

/*
 * Models the comics main screen as Loading, Success or Error; every state carries the premium and
 * premium-button flags, and Success also derives which comics to show.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen

import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel

sealed class ComicsMainScreenUIState(
    open val isPremium: Boolean,
    open val isPremiumButtonActive: Boolean,
) {
    data class Loading(
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean,
    ) : ComicsMainScreenUIState(isPremium, isPremiumButtonActive)

    /**
     * Example: with isPremium false and comics [locked, open, open], unlockedComics holds the two
     * open ones and isUnlockedComicsLenEven is false.
     */
    data class Success(
        val comics: List<ComicModel>,
        val lastSeenComic: Int,
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean,
    ) : ComicsMainScreenUIState(isPremium, isPremiumButtonActive) {
        // Premium users get every comic, others only the unlocked ones
        val unlockedComics = if (isPremium) comics else comics.filter { !it.isLocked }
        // True when the number of unlocked comics is odd
        val isUnlockedComicsLenEven = unlockedComics.size % 2 != 0
    }

    /**
     * Error holds only a message, with both premium flags fixed to false.
     */
    data class Error(val error: String) : ComicsMainScreenUIState(false, false)

}

/*
 * Models the home screen as either a loading state or a loaded state. Both variants override the
 * premium flags, so callers can read isPremium and isPremiumButtonActive without first checking
 * which variant they hold.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.uistates

import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

sealed class HomeScreenState(
    open val isPremium: Boolean,
    open val isPremiumButtonActive: Boolean
) {
    data class Loading(
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean
    ) : HomeScreenState(isPremium, isPremiumButtonActive)

    /**
     * Unless given, unicornDialogId is null and unicornDialogOpened is false.
     */
    data class Success(
        val unicornDialogId: Int? = null,
        val unicornDialogOpened: Boolean = false,
        val activePlush: PlushModel,
        override val isPremium: Boolean,
        override val isPremiumButtonActive: Boolean,
        val appsCollectionItem: AppsCollectionItem,
    ) : HomeScreenState(isPremium, isPremiumButtonActive)

}

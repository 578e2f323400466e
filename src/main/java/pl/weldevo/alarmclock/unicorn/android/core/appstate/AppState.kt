/*
 * Holds one snapshot of the app-wide state: premium flags, earned crown count and background
 * style.
 */
package pl.weldevo.alarmclock.unicorn.android.core.appstate

import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet

data class AppState(
    val isPremium: Boolean,
    val isPremiumButtonActive: Boolean,
    val earnedCrowns: Long,
    val backgroundStyle: BackgroundStyleSet
)

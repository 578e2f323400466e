/*
 * A fixed AppState value: not premium, premium button active, 60 crowns, day background.
 */
package pl.weldevo.alarmclock.unicorn.android.core.appstate

import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle

val appStateMock = AppState(
    isPremium = false,
    isPremiumButtonActive = true,
    earnedCrowns = 60,
    backgroundStyle = BackgroundStyle.day
)

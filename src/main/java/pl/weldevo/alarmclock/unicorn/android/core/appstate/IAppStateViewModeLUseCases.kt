/*
 * Groups six use-case instances behind one interface, so a consumer can receive them as a single
 * dependency instead of six separate ones. Each member is a read-only property, so an
 * implementation decides how the instances are created or shared.
 */
package pl.weldevo.alarmclock.unicorn.android.core.appstate

import pl.weldevo.alarmclock.unicorn.android.features.background.usecase.GetBackgroundStyleUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.GetPremiumButtonStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.earnedCrownsUseCases.GetEarnedCrownsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.GetLocalPremiumStatusUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.UpdatePremiumStatusUseCase

interface IAppStateViewModeLUseCases {
    val getPremiumButtonStatus: GetPremiumButtonStatusUseCase
    val getEarnedCrowns: GetEarnedCrownsUseCase
    val getLocalPremiumStatusUseCase: GetLocalPremiumStatusUseCase
    val updatePremiumStatusUseCase: UpdatePremiumStatusUseCase
    /**
     * GetPremiumStateUseCase has no import, so it resolves from this same package.
     */
    val getPremiumStateUseCase: GetPremiumStateUseCase
    val getBackgroundStyleUseCase: GetBackgroundStyleUseCase
}

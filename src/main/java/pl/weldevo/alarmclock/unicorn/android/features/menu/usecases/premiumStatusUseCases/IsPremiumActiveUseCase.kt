/*
 * Treats premium as active when either GetPremiumStateUseCase or the locally stored flag is true,
 * merging both streams.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import pl.weldevo.alarmclock.unicorn.android.core.appstate.GetPremiumStateUseCase

class IsPremiumActiveUseCase(
    private val getPremiumStateUseCase: GetPremiumStateUseCase,
    private val getLocalPremiumStatusUseCase: GetLocalPremiumStatusUseCase
) {
    operator fun invoke(): Flow<Boolean> {
       // combine emits only after both flows have emitted once, then again on each change; for
       // example, iap false and locale true gives true.
       return getPremiumStateUseCase().combine(getLocalPremiumStatusUseCase()) { iap, locale ->
            iap || locale
        }


    }
}

/*
 * Unlocks a plush by first recording an earned crown in settings, then switching the premium
 * button status on, then unlocking the plush itself.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.usecases

import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository

class UnlockPlushUseCase(private val plushiesRepositoryImpl: IPlushiesRepository
    , private val settingsRepositoryImpl: ISettingsRepository
    , private val premiumRepositoryImpl: IPremiumRepository
) {

    /**
     * The three suspend calls run in order with no rollback, so an exception stops later steps and
     * leaves the earlier ones applied.
     */
    suspend operator fun invoke(plushToUnlockID: Int) {
        settingsRepositoryImpl.updateEarnedCrown()
        premiumRepositoryImpl.setPremiumButtonStatus(true)
        plushiesRepositoryImpl.unlockPlush(plushToUnlockID)
    }
}

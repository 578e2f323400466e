/*
 * Maps a stored settings row to the premium model.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.data.localDataSource

import pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository.PremiumSettingsModel
import pl.weldevo.alarmclock.unicorn.sqldelight.SettingsEntity

fun SettingsEntity.asPremiumSettings(): PremiumSettingsModel {
    // Arguments are positional, so their order must match the model: the flag, then the crowns.
    return PremiumSettingsModel(
        isPremium,
        earnedCrowns
    )
}

/*
 * Holds a user's premium flag and count of earned crowns.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository

data class PremiumSettingsModel(
    val isPremium: Boolean,
    val earnedCrowns: Long,
)

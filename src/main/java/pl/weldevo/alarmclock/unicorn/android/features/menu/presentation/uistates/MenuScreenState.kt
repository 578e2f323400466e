/*
 * Menu screen state: a premium flag, a crown count that defaults to 60, and an app list that
 * defaults to empty.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates

import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem

data class MenuScreenState(
    val isPremium: Boolean = false,
    val earnedCrowns: Int = 60,
    val appsCollection: List<AppsCollectionItem> = emptyList()
)

/*
 * Contract for the more-apps source: a ready list, plus the raw JSON entries and a mapped list
 * fetched on demand.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.domain

import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.model.AppsCollectionItemFromJson
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem

interface IMoreAppsRepository {

    val moreAppsList: List<AppsCollectionItem>
    fun getMoreAppsFromJson(): List<AppsCollectionItemFromJson>
    fun getMoreApps(): List<AppsCollectionItem>
}

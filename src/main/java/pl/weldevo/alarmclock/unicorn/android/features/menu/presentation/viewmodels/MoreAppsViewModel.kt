/*
 * Reads the more-apps list from the repository once, at construction, and exposes it as a plain
 * List that is never re-read.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels

import androidx.lifecycle.ViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IMoreAppsRepository
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem

class MoreAppsViewModel(
    moreAppsRepositoryImpl: IMoreAppsRepository,
) : ViewModel(){
    val moreApps: List<AppsCollectionItem> = moreAppsRepositoryImpl.getMoreApps()
}

/*
 * Declares local storage for lullabies. It offers a stream of the stored list, inserts, paid-flag
 * updates keyed either by id or by sort order, and a read of lullabies from JSON through a
 * context.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LullabyModel

interface ILullabyLocalDataSource {
    val lullabies: Flow<List<LullabyModel>>

    fun insertLullabies(lullabies: List<LullabyModel>)
    fun insertLullaby(lullaby: LullabyModel)
    fun updateLullabyPaidStatus(id: Long, paid: Boolean)
    fun updateLullabyPaidStatusBySortOrder(sortOrder: Long, paid: Boolean)

    fun getLullabiesLocalFromJson(context: Context): List<LullabyModel>
}

/*
 * Declares the suspending fetch of remote plush entries, wrapped in the network Response type.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.remotedatasource

import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.RemotePlushModel

interface IPlushiesApiService {

    suspend fun getPlushies(): Response<List<RemotePlushModel>>
}

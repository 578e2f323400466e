/*
 * Declares a suspending fetch of the remote lullaby list that returns the items wrapped in a
 * Response instead of throwing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote

import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models.RemoteLullabyModel

interface ILullabiesApiService {
    suspend fun getLullabies(): Response<List<RemoteLullabyModel>>
}

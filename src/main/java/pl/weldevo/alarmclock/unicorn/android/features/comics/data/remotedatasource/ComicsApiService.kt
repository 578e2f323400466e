/*
 * Contract for fetching the comic list remotely, with results or failures wrapped in Response.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource

import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.RemoteComicModel

interface ComicsApiService {
    suspend fun getComics(): Response<List<RemoteComicModel>>
}

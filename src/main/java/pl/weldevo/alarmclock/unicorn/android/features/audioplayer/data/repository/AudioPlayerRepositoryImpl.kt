/*
 * Serves stored lullabies as a flow. Inside the map over each store emission, it seeds an empty
 * store from the bundled list and fetches the server list once for this instance. Inserts happen
 * during mapping, so each emission returns the list read before them.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource.ILullabyLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.ILullabiesApiService
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.asLullabiesModels
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayerRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LullabyModel

/**
 * Like the comics repository: an empty store is seeded from the bundled list, and the server's
 * list is stored once, on the first emission, keeping what the user already unlocked.
 */
class AudioPlayerRepositoryImpl(
    private val context: Context,
    private val lullabiesApiService: ILullabiesApiService,
    private val lullabyLocalDataSource: ILullabyLocalDataSource,
) : IAudioPlayerRepository {

    /**
     * Set before the call, so a failed answer is not retried while this instance lives.
     */
    private var remoteFetched = false

    override fun getLullabies(): Flow<List<LullabyModel>> =
        lullabyLocalDataSource.lullabies.map { lullabies ->
            if (lullabies.isEmpty()) {
                // Seeding happens in this emission, but the empty list read before the insert is
                // still what it returns.
                lullabyLocalDataSource.insertLullabies(lullabyLocalDataSource.getLullabiesLocalFromJson(context))
            }
            if (!remoteFetched) {
                remoteFetched = true
                val response = lullabiesApiService.getLullabies()
                if (response is Response.Success) {
                    // Paid flags are matched by id against the list this emission read. For
                    // example, stored id 3 with paid false and server id 3 with paid true is
                    // written with paid false. Ids not yet stored keep the server's flag.
                    val stored = lullabies.associateBy { it.id }
                    lullabyLocalDataSource.insertLullabies(
                        response.data.asLullabiesModels().map { remote ->
                            stored[remote.id]?.let { remote.copy(paid = it.paid) } ?: remote
                        }
                    )
                }
            }
            // Returns the list as read, not what was just written.
            lullabies
        }

    override suspend fun unlockLullaby(id: Int) {
        // Unlocking writes paid = false; the Int id is widened to Long for the data source.
        lullabyLocalDataSource.updateLullabyPaidStatus(id.toLong(), false)
    }
}

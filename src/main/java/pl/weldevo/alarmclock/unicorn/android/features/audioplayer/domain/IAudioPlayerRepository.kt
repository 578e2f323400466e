package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain

import kotlinx.coroutines.flow.Flow

interface IAudioPlayerRepository {
    /**
     * The stored lullabies, seeded from the bundled list and completed from the server.
     */
    fun getLullabies(): Flow<List<LullabyModel>>

    /**
     * Marks the lullaby as no longer paid.
     */
    suspend fun unlockLullaby(id: Int)
}

package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain

import kotlinx.coroutines.flow.Flow

interface IPlushiesRepository {
    /**
     * The stored plushies, seeded from the bundled list on first use.
     */
    fun getPlushies(): Flow<List<PlushModel>>

    fun getActivePlush(): Flow<PlushModel>

    /**
     * Both writes suspend, so they must be called from a coroutine.
     */
    suspend fun unlockPlush(plushToUnlockID: Int)

    suspend fun setActivePlush(newActivePlushID: Int)
}

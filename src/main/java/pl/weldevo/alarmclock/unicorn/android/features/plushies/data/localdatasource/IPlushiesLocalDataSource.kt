/*
 * Defines local plush storage: reading plush data parsed from JSON through a Context, inserting
 * and updating stored plushies, and observing the stored list and the active plush as flows.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.localdatasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.LocalPlushModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.RemotePlushModel

interface IPlushiesLocalDataSource {

    /**
     * Does not suspend and returns RemotePlushModel rather than LocalPlushModel, so results need
     * converting before insertPlushies accepts them.
     */
    fun getPlushiesLocalFromJson(context: Context): List<RemotePlushModel>

    suspend fun insertPlush(plushModel: LocalPlushModel)

    suspend fun insertPlushies(plushModels: List<LocalPlushModel>)

    /**
     * Changes only the paid flag of the plush with this id.
     */
    suspend fun updatePlushPaidStatus(id: Int, paid: Boolean)

    /**
     * A flow, so observers see the active plush change after setActivePlush; null while none is
     * active.
     */
    fun getActivePlush(): Flow<LocalPlushModel?>

    fun getPlushies(): Flow<List<LocalPlushModel>>

    suspend fun setActivePlush(newActivePlushID: Int)
}

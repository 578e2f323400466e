/*
 * Serves the plush list and the active plush as flows read from the local data source, mapping
 * local records to domain models. When storage is empty, or no plush is active, both reading paths
 * seed storage from the bundled JSON and mark its first entry active. Unlocking and choosing the
 * active plush write straight through to the same source.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.features.plushies.data.localdatasource.IPlushiesLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.IPlushiesRepository
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

class PlushiesRepositoryImpl(
    private val context: Context,
    private val plushiesLocalDataSourceImpl: IPlushiesLocalDataSource,
) : IPlushiesRepository {
    override fun getPlushies(): Flow<List<PlushModel>> =
        plushiesLocalDataSourceImpl.getPlushies().map { localPlushModels ->
            // Empty storage: seed it from JSON and make the first plush active
            if (localPlushModels.isEmpty()) {
                val newFromJson =
                    plushiesLocalDataSourceImpl.getPlushiesLocalFromJson(context)
                // first() throws if the JSON list is empty, and toInt() narrows the Long id, so
                // ids beyond Int range wrap.
                setActivePlush(newFromJson.first().id.toInt())
                plushiesLocalDataSourceImpl.insertPlushies(
                    newFromJson.toLocalPlushiesList { it != 0L },
                )
            }
            // On the seeding pass this maps the empty list, so that emission is an empty list
            // rather than the seeded plushies.
            localPlushModels.map {
                it.asPlushModel()
            }
        }

    /**
     * Only clears the paid flag for that id.
     */
    override suspend fun unlockPlush(plushToUnlockID: Int) {
        plushiesLocalDataSourceImpl.updatePlushPaidStatus(
            id = plushToUnlockID,
            paid = false,
        )
    }

    override suspend fun setActivePlush(newActivePlushID: Int) {
        plushiesLocalDataSourceImpl.setActivePlush(newActivePlushID)
    }

    override fun getActivePlush(): Flow<PlushModel> = plushiesLocalDataSourceImpl.getActivePlush().map { localPlushModel ->
        localPlushModel?.asPlushModel() ?: run {
            val localPlushModels =
                plushiesLocalDataSourceImpl.getPlushiesLocalFromJson(context)
            setActivePlush(localPlushModels.first().id.toInt())
            plushiesLocalDataSourceImpl.insertPlushies(
                localPlushModels.toLocalPlushiesList { it != 0L },
            )
            // Returns the first JSON entry directly rather than reading back the inserted rows.
            localPlushModels.first().asLocalPlushModel { it != 0L }.asPlushModel()
        }
    }
}

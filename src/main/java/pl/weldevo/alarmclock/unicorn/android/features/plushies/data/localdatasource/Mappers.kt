/*
 * Converts between the SQLDelight PlushEntity row type and the domain LocalPlushModel in both
 * directions by copying the same ten fields by name, plus a list helper for query results.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.localdatasource

import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.LocalPlushModel
import pl.weldevo.alarmclock.unicorn.sqldelight.PlushEntity

/**
 * Maps each entity through asLocalPlushModel, keeping order; an empty iterable gives an empty
 * list.
 */
fun Iterable<PlushEntity>.toLocalPlushModels(): List<LocalPlushModel> {
    return map { it.asLocalPlushModel() }
}
    fun PlushEntity.asLocalPlushModel(): LocalPlushModel {
        return LocalPlushModel(
            id = id, name = name, sortOrder = sortOrder, paid = paid, createdAt = createdAt, updatedAt = updatedAt,
            imageUrl = imageUrl, imageThumbnail = imageThumbnail, image2Url = image2Url, image2Thumbnail = image2Thumbnail
        )
    }

    /**
     * Inverse of asLocalPlushModel; a field added to either type must be copied in both mappers to
     * survive a round trip.
     */
    fun LocalPlushModel.asPlushEntity(): PlushEntity {
        return PlushEntity(
            id = id, name = name, sortOrder = sortOrder, paid = paid, createdAt = createdAt, updatedAt = updatedAt,
            imageUrl = imageUrl, imageThumbnail = imageThumbnail, image2Url = image2Url, image2Thumbnail = image2Thumbnail
        )
    }

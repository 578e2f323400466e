/*
 * Converts plush models between layers: remote entries become local ones, and local ones become
 * the domain PlushModel.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.repository

import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.LocalPlushModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.RemotePlushModel

/**
 * Maps each remote entry with the same paid predicate, so an empty input yields an empty list.
 */
fun Iterable<RemotePlushModel>.toLocalPlushiesList(
    paid: (Long) -> Boolean
) = this.map { it.asLocalPlushModel(paid) }

fun RemotePlushModel.asLocalPlushModel(
    paid: (Long) -> Boolean
): LocalPlushModel {
    return LocalPlushModel(
        id = id,
        name = name,
        sortOrder = sortOrder,
        // Paid state is decided from the plush's sort order
        paid = paid(sortOrder),
        createdAt = createdAt,
        updatedAt = updatedAt,
        imageThumbnail = imageUrl,
        imageUrl = imageUrl,
        image2Url = image2Url,
        image2Thumbnail = image2Thumbnail
    )
}

/**
 * Converts id and sortOrder with toInt; for Long values beyond the Int range, only the low 32 bits
 * remain.
 */
fun LocalPlushModel.asPlushModel(): PlushModel =
    PlushModel(
        id = id.toInt(),
        name = name,
        sortOrder = sortOrder.toInt(),
        paid = paid,
        createdAt = createdAt,
        updatedAt = updatedAt,
        imageUrl = imageUrl,
        imageThumbnail = imageThumbnail,
        image2Url = image2Url,
        image2Thumbnail = image2Thumbnail
    )

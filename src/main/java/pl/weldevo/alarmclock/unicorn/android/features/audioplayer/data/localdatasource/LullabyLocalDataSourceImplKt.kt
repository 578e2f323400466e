/*
 * Converts lullabies field by field between the database entity and the domain model, either one
 * at a time or as a list. Ids and sort orders are Long in the entity and Int in the model. On the
 * way to the model, toInt keeps only the low 32 bits of any value outside the Int range.
 */
@file:JvmName("LullabyLocalDataSourceImplKt")

package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LullabyModel
import pl.weldevo.alarmclock.unicorn.sqldelight.LullabyEntity

/**
 * Keeps the list's order and size, and an empty list gives an empty list.
 */
fun List<LullabyEntity>.asLullabiesModels(): List<LullabyModel> =
    map {
        it.asLullabyModel()
    }

fun LullabyEntity.asLullabyModel() = LullabyModel(
    id = id.toInt(),
    sortOrder = sortOrder.toInt(),
    paid = paid,
    name = name,
    createdAt = createdAt,
    updatedAt = updatedAt,
    squareImageUrl = squareImageUrl,
    squareThumbnailUrl = squareThumbnailUrl,
    panoramicImageUrl = panoramicImageUrl,
    panoramicThumbnailUrl = panoramicThumbnailUrl,
    audioUrl = audioUrl,
)

fun LullabyModel.asLullabyEntity() = LullabyEntity(
    id = id.toLong(),
    sortOrder = sortOrder.toLong(),
    paid = paid,
    name = name,
    squareImageUrl = squareImageUrl,
    squareThumbnailUrl = squareThumbnailUrl,
    panoramicImageUrl = panoramicImageUrl,
    panoramicThumbnailUrl = panoramicThumbnailUrl,
    audioUrl = audioUrl,
    createdAt = createdAt,
    updatedAt = updatedAt,
)

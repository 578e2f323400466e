/*
 * Converts comics between three forms: the SQLDelight row, the local model and the domain model.
 * The row stores id and sort order as Long, and the models store them as Int. Texts are kept as
 * JSON in the row, so they are serialized with toJson when written and parsed with fromJson when
 * read.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.localdatasource

import pl.weldevo.alarmclock.unicorn.android.core.fromJson
import pl.weldevo.alarmclock.unicorn.android.core.toJson
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.LocalComicModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel
import pl.weldevo.alarmclock.unicorn.data.ComicSource
import pl.weldevo.alarmclock.unicorn.sqldelight.ComicsEntity

/**
 * Long-to-Int conversion keeps only the low 32 bits, so ids or sort orders outside the Int range
 * would change value.
 */
internal fun ComicsEntity.asComicLocalModel() = LocalComicModel(
    id = id.toInt(),
    paid = paid,
    source = source,
    sort_order = sort_order.toInt(),
    image_pl_thumbnail = image_pl_thumbnail,
    image_en_thumbnail = image_en_thumbnail,
    image_pl_url = image_pl_url,
    image_en_url = image_en_url,
    created_at = created_at,
    updated_at = updated_at,
    texts = texts.fromJson(),
)

internal fun Iterable<ComicsEntity>.asComicLocalModels(): List<LocalComicModel> = map(ComicsEntity::asComicLocalModel)

internal fun LocalComicModel.asComicEntity() = ComicsEntity(
    id = id.toLong(),
    paid = paid,
    sort_order = sort_order.toLong(),
    source = source,
    image_pl_thumbnail = image_pl_thumbnail,
    image_pl_url = image_pl_url,
    image_en_thumbnail = image_en_thumbnail,
    image_en_url = image_en_url,
    created_at = created_at,
    updated_at = updated_at,
    texts = texts.toJson()
)

internal fun LocalComicModel.asComicModel() = ComicModel(
    id = id.toInt(),
    comicNumber = sort_order + 1,
    isLocked = paid,
    sortOrder = sort_order,
    image = when (source) {
        ComicSource.Network -> ComicModel.ComicImage.NetworkImage(
            urlPl = image_pl_url,
            thumbnailImageEPl = image_pl_thumbnail,
            urlEn = image_en_url,
            thumbnailImageEn = image_en_thumbnail
        )

        ComicSource.Local -> ComicModel.ComicImage.LocalImage(
            urlPl = image_pl_url,
            thumbnailImagePl = image_pl_thumbnail,
            urlEn = image_en_url,
            thumbnailImageEn = image_en_thumbnail
        )
    },
    texts = texts
)

/*
 * Maps one network comic onto the local storage model, renaming fields to the local snake_case
 * names and reducing each image object to its url.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource

import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.LocalComicModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.RemoteComicModel
import pl.weldevo.alarmclock.unicorn.data.ComicSource

fun RemoteComicModel.asComicLocalModels() = LocalComicModel(
    id = id,
    paid = paid,
    sort_order = sortOrder,
    image_pl_thumbnail = thumbnailImagePl,
    image_en_thumbnail = thumbnailImageEn,
    image_pl_url = image_pl.url,
    image_en_url = image_en.url,
    texts = texts,
    source = ComicSource.Network,
    updated_at = updatedAt,
    created_at = createdAt,
)

package pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource

import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.LocalComicModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.RemoteComicModel
import pl.weldevo.alarmclock.unicorn.data.ComicSource

/**
 * Only the image URLs are kept from the nested image objects; every mapped comic is tagged as
 * coming from the network.
 */
fun RemoteComicModel.asComicLocalModels() = LocalComicModel(
    id = id,
    paid = paid,
    sortOrder = sortOrder,
    thumbnailImagePl = thumbnailImagePl,
    thumbnailImageEn = thumbnailImageEn,
    imagePl = image_pl.url,
    imageEn = image_en.url,
    texts = texts,
    source = ComicSource.Network,
    updatedAt = updatedAt,
    createdAt = createdAt,
)

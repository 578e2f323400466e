/*
 * Provides sample plush data: one model loaded from a bundled asset, an empty list, and twenty
 * copies that differ only by id.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies

import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

val plushModelMock = PlushModel(
    id = 1,
    name = "lisek.png",
    sortOrder = 0,
    paid = false,
    createdAt = "2023-09-07T16:10:57.000Z",
    updatedAt = "2023-09-07T16:10:57.000Z",
    imageUrl = "file:///android_asset/plushies/lisek.webp",
    imageThumbnail = "/uploads/thumbnail_lisek_3169373a36.png",
    image2Url = "file:///android_asset/plushies/lisek.webp",
    image2Thumbnail = "/uploads/thumbnail_lisek_2_97dec15c0e.png"
)

val emptyPlushiesMock = listOf<PlushModel>()

/**
 * The open-ended range 0..<20 yields ids 0 to 19, so one copy has id 1, the same id as
 * plushModelMock itself.
 */
val plushModelsMock = (0..<20).map {
    plushModelMock.copy(id = it)
}

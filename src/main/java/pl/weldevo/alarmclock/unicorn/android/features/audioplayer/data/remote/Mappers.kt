/*
 * Converts remote lullaby records one-for-one into domain LullabyModel objects, copying fields and
 * taking media URLs from audio_1, image_1 and image_2.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models.RemoteLullabyModel
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LullabyModel

fun Iterable<RemoteLullabyModel>.asLullabiesModels(): List<LullabyModel> =
    this.map { it.asLullabyModel() }

fun RemoteLullabyModel.asLullabyModel() = LullabyModel(
    id = id,
    sortOrder = sort_order,
    paid = paid,
    name = title,
    createdAt = created_at,
    updatedAt = updated_at,
    audioUrl = audio_1.url,
    squareImageUrl = image_1.url,
    squareThumbnailUrl = image_1.formats["thumbnail"]?.url ?: image_1.url,
    panoramicImageUrl = image_2.url,
    panoramicThumbnailUrl = image_2.formats["thumbnail"]?.url ?: image_2.url,
)

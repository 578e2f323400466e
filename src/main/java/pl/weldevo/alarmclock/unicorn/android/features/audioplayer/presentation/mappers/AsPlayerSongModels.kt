/*
 * Turns lullaby domain models into player songs. Each lullaby gives one PlayerSong, with its paid
 * flag as the lock and its square and panoramic image URLs paired into image models.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.mappers

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LullabyModel
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.LullabyImageModel
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

/**
 * Keeps the input order and makes one song per lullaby. An empty input gives an empty list.
 */
fun Iterable<LullabyModel>.asPlayerSongModels(): List<PlayerSong> =
    map { lullaby ->
        PlayerSong(
            id = lullaby.id,
            name = lullaby.name,
            isLocked = lullaby.paid,
            url = lullaby.audioUrl,

            squareImage = LullabyImageModel(
                hdImageUrl = lullaby.squareImageUrl,
                thumbnailImageUrl = lullaby.squareThumbnailUrl,
            ),

            panoramicImage = LullabyImageModel(
                hdImageUrl = lullaby.panoramicImageUrl,
                thumbnailImageUrl = lullaby.panoramicThumbnailUrl,
            )
        )
    }

/*
 * Supplies fixed sample data for the audio player: a single PlayerSong with filled-in image models
 * and a PlaylistState of ten songs. Both live in the companion object, so they are read as static
 * values without creating the class. Every song has isLocked set to false, so code that handles
 * locked songs gets no sample here. The url fields hold plain file names rather than full
 * addresses.
 */
package pl.weldevo.alarmclock.unicorn.android.mocks

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.LullabyImageModel
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

/**
 * Has no members of its own and only groups the sample values, which are reached as
 * PlaylistMockData.playerSongMock and PlaylistMockData.playlistMock.
 */
class PlaylistMockData {

    /**
     * Kotlin creates these properties once, when the class is first loaded, and every read returns
     * the same objects, so all callers share one song instance and one playlist instance.
     */
    companion object {

        /**
         * Shares id 0, the name and the url with the first playlist entry but carries different
         * image models. Its square image pairs a remote HD picture with a thumbnail from the app's
         * bundled assets, and its panoramic image uses one address for both sizes. A lookup by id
         * therefore finds a matching entry in playlistMock, while a comparison that includes the
         * images would not treat the two as the same song.
         */
        val playerSongMock = PlayerSong(
            id = 0,
            name = "Cinematic Moments",
            url = "Cinematic Moments.mp3",
            isLocked = false,
            squareImage = LullabyImageModel(hdImageUrl = "https://assets.example/uploads/Twinkle_Twinkle_Little_Star_7c319678d1.png", thumbnailImageUrl = "file:///android_asset/lullabies/twinkle_twinkle_little_star.webp"),
            panoramicImage = LullabyImageModel(hdImageUrl = "https://assets.example/uploads/Moonlit_Melodies_2_7fa797933d.png", thumbnailImageUrl = "https://assets.example/uploads/Moonlit_Melodies_2_7fa797933d.png")
        )

        /**
         * Ten entries with ids 0 to 9. Ids 5 to 9 repeat the names and urls of ids 0 to 4, so code
         * that tells songs apart must use the id, not the name or url.
         */
        val playlistMock = PlaylistState(
            listOf(
                PlayerSong(
                    id = 0,
                    name = "Cinematic Moments",
                    url = "Cinematic Moments.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 1,
                    name = "Amanecer",
                    url = "amanecer.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 2,
                    name = "Sweet Lullaby",
                    url = "Sweet Lullaby.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 3,
                    name = "Goodnight",
                    url = "Goodnight.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 4,
                    name = "Twinkle Twinkle Little Star",
                    url = "Twinkle Twinkle Little Star.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 5,
                    name = "Cinematic Moments",
                    url = "Cinematic Moments.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 6,
                    name = "Amanecer",
                    url = "amanecer.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 7,
                    name = "Sweet Lullaby",
                    url = "Sweet Lullaby.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 8,
                    name = "Goodnight",
                    url = "Goodnight.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                ),
                PlayerSong(
                    id = 9,
                    name = "Twinkle Twinkle Little Star",
                    url = "Twinkle Twinkle Little Star.mp3",
                    isLocked = false,
                    squareImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = ""),
                    panoramicImage = LullabyImageModel(hdImageUrl = "", thumbnailImageUrl = "")
                )
            )
        )
    }
}

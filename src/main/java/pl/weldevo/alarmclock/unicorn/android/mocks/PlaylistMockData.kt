package pl.weldevo.alarmclock.unicorn.android.mocks

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.LullabyImageModel
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

/**
 * Static sample data for previews, held in a companion object so it can be used without an
 * instance.
 */
class PlaylistMockData {

    companion object {

        /**
         * A single song with image models filled in, for previews that draw the icon and
         * background. The playlist entries below leave theirs empty.
         */
        val playerSongMock = PlayerSong(
            id = 0,
            name = "Cinematic Moments",
            source = "Cinematic Moments.mp3",
            isLocalFile = false,
            icon = LullabyImageModel(defaultAssetImage = "https://assets.example/uploads/Twinkle_Twinkle_Little_Star_7c319678d1.png", assetImagePreview = "file:///android_asset/lullabies/twinkle_twinkle_little_star.webp"),
            background = LullabyImageModel(defaultAssetImage = "https://assets.example/uploads/Moonlit_Melodies_2_7fa797933d.png", assetImagePreview = "https://assets.example/uploads/Moonlit_Melodies_2_7fa797933d.png")
        )

        /**
         * Ten entries with ids 0 to 9. Ids 5 to 9 repeat the names, sources and local flags of ids
         * 0 to 4, so code that tells songs apart must use the id, not the name or source. The mix
         * of isLocalFile values lets previews show both local and streamed entries.
         */
        val playlistMock = PlaylistState(
            listOf(
                PlayerSong(
                    id = 0,
                    name = "Cinematic Moments",
                    source = "Cinematic Moments.mp3",
                    isLocalFile = false,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 1,
                    name = "Amanecer",
                    source = "amanecer.mp3",
                    isLocalFile = true,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 2,
                    name = "Sweet Lullaby",
                    source = "Sweet Lullaby.mp3",
                    isLocalFile = true,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 3,
                    name = "Goodnight",
                    source = "Goodnight.mp3",
                    isLocalFile = false,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 4,
                    name = "Twinkle Twinkle Little Star",
                    source = "Twinkle Twinkle Little Star.mp3",
                    isLocalFile = false,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 5,
                    name = "Cinematic Moments",
                    source = "Cinematic Moments.mp3",
                    isLocalFile = false,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 6,
                    name = "Amanecer",
                    source = "amanecer.mp3",
                    isLocalFile = true,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 7,
                    name = "Sweet Lullaby",
                    source = "Sweet Lullaby.mp3",
                    isLocalFile = true,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 8,
                    name = "Goodnight",
                    source = "Goodnight.mp3",
                    isLocalFile = false,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                ),
                PlayerSong(
                    id = 9,
                    name = "Twinkle Twinkle Little Star",
                    source = "Twinkle Twinkle Little Star.mp3",
                    isLocalFile = false,
                    icon = LullabyImageModel(defaultAssetImage = "", assetImagePreview = ""),
                    background = LullabyImageModel(defaultAssetImage = "", assetImagePreview = "")
                )
            )
        )
    }
}

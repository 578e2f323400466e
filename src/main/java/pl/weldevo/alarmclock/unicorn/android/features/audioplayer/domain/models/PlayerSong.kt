/*
 * Describes a playable song with its lock state and two images, and derives a local flag and a
 * string form from its id.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models

data class PlayerSong(
    val id: Int,
    val name: String,
    val url: String,
    val isLocked: Boolean,
    val squareImage: LullabyImageModel,
    val panoramicImage: LullabyImageModel,
) {
    /**
     * True only when the id is one of the six listed values; it is set once at construction.
     */
    val isLocal: Boolean = id in listOf(33, 4, 10, 18, 20, 3)
    val idString : String = id.toString()
}

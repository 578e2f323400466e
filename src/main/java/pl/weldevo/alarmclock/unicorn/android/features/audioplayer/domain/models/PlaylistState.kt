/*
 * Holds playlist songs with a premium flag; with premium active every song counts as unlocked,
 * otherwise locked songs are filtered out.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models

data class PlaylistState(
    val songs: List<PlayerSong> = emptyList(),
    val premiumActive: Boolean = false
) {
    val unlockedSongs = if (premiumActive) songs else songs.filter { !it.isLocked }
}

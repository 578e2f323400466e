/*
 * The lullaby player's contract: three state flows to observe and commands that change them.
 * Screens read the player, timer and playlist state from the flows and drive playback through the
 * calls. No command returns a value, so every result shows up only through the flows.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain

import kotlinx.coroutines.flow.StateFlow
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerTimerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState
import java.time.Duration

/**
 * The lullaby player: the playlist, playback, the short preview of a locked song and the sleep
 * timer.
 */
interface IAudioPlayer {
    val playerStateFlow: StateFlow<PlayerState>
    val timerStateFlow: StateFlow<PlayerTimerState>
    val playlistStateFlow: StateFlow<PlaylistState>
    fun updateList(playlist: PlaylistState)
    fun play()
    fun pause()
    fun playNext()
    fun playPrev()
    fun changeSong(songId: String)
    fun playPreview(song: PlayerSong)
    fun stopPreview()
    fun refreshPlaylist(playlist: PlaylistState)
    fun addSongToPlaylist(songToUpdate: PlayerSong)
    fun changeMuteMode()
    fun changeVolume(volume: Float)
    /**
     * The timer length is a java.time Duration.
     */
    fun setTimer(timerDuration: Duration)
    fun turnOffTimer()
    fun changeLoopMode()
    fun changeShuffleMode()
    /**
     * The position is a Long here, while IPlayerEvents passes a Float, so callers between them
     * must convert.
     */
    fun seekToPosition(currentPosition: Long)
}

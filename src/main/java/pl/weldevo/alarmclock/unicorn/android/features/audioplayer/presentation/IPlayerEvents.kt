package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation

/**
 * What the player's controls can ask for.
 */
interface IPlayerEvents {
    fun play()
    fun pause()
    fun nextSong()
    fun prevSong()
    fun toggleShuffle()
    fun toggleLoop()
    /**
     * A Float, while IAudioPlayer.seekToPosition takes a Long, so callers must convert.
     */
    fun seekToPosition(currentPosition: Float)
}

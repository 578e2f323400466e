/*
 * Wraps one ExoPlayer instance as the app's audio player and publishes its state through three
 * StateFlows: the player state, a sleep-timer countdown and the current playlist. Every change is
 * made to the private localPlayerState first and then pushed to the player state flow, and the
 * Player.Listener moves that state from Ready to PlayingState and keeps it in step with ExoPlayer.
 * A playlist is loaded through refreshPlaylist or updateList before playback, because only then is
 * the listener attached and the media items set. A preview swaps in a single media item for five
 * seconds and then reloads the playlist. Coroutine loops on the main dispatcher poll the playback
 * position and count down the sleep timer.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LoopMode
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState.PlayingPreview
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState.PlayingState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerTimerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlaylistState

class AudioPlayerImpl(
    private val context: Context,
) : IAudioPlayer,
    CoroutineScope {
    /**
     * Every job launched here (the position poll and the sleep timer) runs on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main


    /**
     * Set once by addListenerToPlayer so that repeated playlist refreshes do not register the
     * listener again.
     */
    private var listenerAttached: Boolean = false
    internal val mediaPlayer: ExoPlayer

    init {
        mediaPlayer = ExoPlayer.Builder(context).build()
    }

    private val _playerStateFlow = MutableStateFlow<PlayerState>(PlayerState.Idle())
    override val playerStateFlow: StateFlow<PlayerState> by lazy { _playerStateFlow.asStateFlow() }



    /**
     * The working copy of the player state; each method edits it and then copies it into
     * _playerStateFlow, so the two stay equal after every public call.
     */
    private var localPlayerState: PlayerState = PlayerState.Idle()
    private val _timerStateFlow = MutableStateFlow(PlayerTimerState())
    override val timerStateFlow: StateFlow<PlayerTimerState> by lazy { _timerStateFlow.asStateFlow() }

    private var timerJob: Job? = null

    private val _playlistStateFlow = MutableStateFlow(PlaylistState(songs = emptyList()))
    override val playlistStateFlow: StateFlow<PlaylistState> by lazy { _playlistStateFlow.asStateFlow() }


    /**
     * Holds the position polling loop; startCurrentPositionTimer uses its isActive flag to avoid
     * starting a second loop.
     */
    private var currentPositionJob: Job? = null

    override fun updateList(playlist: PlaylistState) {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  updateList")
        refreshPlaylist(playlist)
        // Forces Ready even if a song was playing, so the next onTracksChanged builds a fresh
        // PlayingState.
        localPlayerState = PlayerState.Ready()
        _playerStateFlow.update { localPlayerState }
    }


    private fun addListenerToPlayer() {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  addListenerToPlayer")
        mediaPlayer.addListener(listener)
        listenerAttached = true
    }

    private val listener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only the end of playback is handled here; with REPEAT_MODE_ALL set by
            // refreshPlaylist, the end is reached only once repeat has been changed.
            if (playbackState == Player.STATE_ENDED) {
                (localPlayerState as? PlayerState.PlayingState)?.apply {
                    localPlayerState = copy(isPlaying = false)
                }
                _playerStateFlow.update { localPlayerState }
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
            val index = mediaPlayer.currentPeriodIndex
            val windowCount = mediaPlayer.currentTimeline.windowCount
            // Example: with three items at index 2 and repeat off, hasPrevious is true and hasNext
            // is false; with REPEAT_MODE_ALL both are true.
            val hasPrevious =
                (index != 0) || (mediaPlayer.repeatMode == Player.REPEAT_MODE_ALL)
            val hasNext =
                (index != windowCount - 1) || (mediaPlayer.repeatMode == Player.REPEAT_MODE_ALL)

            (localPlayerState as? PlayingState)?.let {
                localPlayerState = it.copy(canNext = hasNext, canPrev = hasPrevious)
            }
            _playerStateFlow.update { localPlayerState }

        }

        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)
            Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  onTracksChanged")
            val playlist = _playlistStateFlow.value
            val currentSong =
                playlist.songs.first { it.idString == mediaPlayer.currentMediaItem?.mediaId }
            val index = mediaPlayer.currentPeriodIndex
            val windowCount = mediaPlayer.currentTimeline.windowCount
            val hasPrevious =
                (index != 0) || (mediaPlayer.repeatMode == Player.REPEAT_MODE_ALL)
            val hasNext =
                (index != windowCount - 1) || (mediaPlayer.repeatMode == Player.REPEAT_MODE_ALL)

            // The first track change after a playlist load turns Ready into a PlayingState; the
            // copy below then runs on that new state as well.
            if (localPlayerState is PlayerState.Ready) {
                localPlayerState = PlayingState(
                    currentSong = currentSong,
                    currentPositionMs = 0,
                    durationMs = mediaPlayer.duration,
                    canNext = hasNext,
                    canPrev = hasPrevious,
                )
            }

            (localPlayerState as? PlayingState)?.let {
                // A track change always resets the shown position to 0 and reads the duration of
                // the new item.
                localPlayerState = it.copy(
                    currentSong = currentSong,
                    currentPositionMs = 0,
                    durationMs = mediaPlayer.duration,
                    canNext = hasNext,
                    canPrev = hasPrevious
                )
            }
            _playerStateFlow.update { localPlayerState }

        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  onIsPlayingChanged")
            (localPlayerState as? PlayingState)?.run {
                localPlayerState = copy(isPlaying = isPlaying)
                _playerStateFlow.update { localPlayerState }
                // The 16 ms position poll runs only while ExoPlayer reports that it is playing.
                when (isPlaying) {
                    true -> {
                        startCurrentPositionTimer()
                    }

                    false -> {
                        stopCurrentPositionTimer()
                    }
                }
            }
        }
    }

    override fun play() {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  play")
        // prepare comes before play so that newly set media items get loaded; calling it again on
        // a prepared player has no effect.
        mediaPlayer.prepare()
        mediaPlayer.play()
        (playerStateFlow.value as? PlayingState)?.run {
            localPlayerState = (localPlayerState as PlayingState).copy(isPlaying = true)
        }
        _playerStateFlow.update { localPlayerState }
    }

    override fun pause() {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  pause")

        // Pausing by hand also cancels a running sleep timer and resets its time to zero.
        if (timerStateFlow.value.isTimerOn) turnOffTimer()
        pausePlayer()
    }

    private fun pausePlayer() {
        // Previews and the Ready state are left untouched; only a PlayingState is paused.
        if (localPlayerState !is PlayingState) return
        mediaPlayer.pause()
        (localPlayerState as PlayingState).run {
            localPlayerState = copy(isPlaying = false)
        }
        _playerStateFlow.update { localPlayerState }
    }

    override fun playNext() {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  playNext")
        mediaPlayer.seekToNextMediaItem()
    }


    override fun playPrev() {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  playPrev")
        mediaPlayer.seekToPreviousMediaItem()
    }


    override fun changeSong(songId: String) {
        // A preview replaced the timeline with one item, so the playlist is reloaded before the
        // song's index is looked up.
        if (localPlayerState is PlayerState.PlayingPreview) updateList(playlistStateFlow.value)
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  changeSong")
        val currentTimeline = mediaPlayer.currentTimeline
        val windowCount = currentTimeline.windowCount
        // The media id is looked up across the timeline windows; a song that is not among them, such
        // as a locked one, is not played.
        val songPositionOfMediaItem = (0 until windowCount).map {
            currentTimeline.getWindow(it, Timeline.Window()).mediaItem
        }.indexOfFirst {
            it.mediaId == songId
        }
        if (songPositionOfMediaItem == -1) return
        // The seek goes to the window index found above at position 0, then play marks the state
        // as playing.
        mediaPlayer.seekTo(songPositionOfMediaItem, 0L)

        play()
    }


    /**
     * Plays the given song alone for a few seconds; afterwards the playlist is restored.
     */
    override fun playPreview(song: PlayerSong) {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  playPreview")
        // The preview state is published before the media item is swapped, so observers see the
        // preview at once.
        localPlayerState = PlayingPreview(isPlaying = true, currentSong = song)
        _playerStateFlow.update { localPlayerState }
        mediaPlayer.setMediaItem(convertPlayerSongToMediaItemApi(song))

        val countDownInterval = 100L
        val previewTime = 5000L

        mediaPlayer.prepare()
        mediaPlayer.play()
        previewTimer?.cancel()
        previewTimer = object : CountDownTimer(previewTime, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Logs about once per second: with 100 ms ticks, 3050 % 1000 = 50 is below 100, so
                // the tick at 3050 ms logs and the one at 3150 ms does not.
                if (millisUntilFinished % (1000) < countDownInterval) {
                    Log.d(
                        ContentValues.TAG,
                        "playerDebug: " + song.name + " " + millisUntilFinished.toString()
                    )
                }
            }

            override fun onFinish() {
                // If playback already stopped, for example by a pause, the preview is not reloaded
                // here.
                if (mediaPlayer.isPlaying) stopPreview()
            }
        }.start()
    }


    /**
     * Kept so that a new preview or stopPreview cancels the countdown of the previous one.
     */
    private var previewTimer: CountDownTimer? = null
    override fun stopPreview() {
        // Returns early outside a preview so that a call during normal playback does not stop the
        // player.
        if(localPlayerState !is PlayingPreview) return
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  stopPreview")
        previewTimer?.cancel()
        mediaPlayer.stop()
        // Reloads the playlist and sets the state back to Ready, replacing the single preview
        // item.
        updateList(playlistStateFlow.value)
    }

    override fun refreshPlaylist(playlist: PlaylistState) {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  refreshPlaylist")
        if (listenerAttached.not()) addListenerToPlayer()

        // Only unlocked songs become media items, so a locked song never gets a window in the
        // timeline.
        val mediaItems = playlist.unlockedSongs.map {
            convertPlayerSongToMediaItemApi(it)
        }
        mediaPlayer.repeatMode = Player.REPEAT_MODE_ALL
        _playlistStateFlow.update { playlist }
        // Only an Idle state is moved to Ready here; a playing state is kept so the same track can
        // go on.
        if (_playerStateFlow.value is PlayerState.Idle)
            localPlayerState = PlayerState.Ready()
        _playerStateFlow.update { localPlayerState }
        // resetPosition is false, so ExoPlayer tries to keep the current item index and position.
        mediaPlayer.setMediaItems(mediaItems, false)
    }

    override fun addSongToPlaylist(songToUpdate: PlayerSong) {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  addSongToPlaylist")
        val playlist = _playlistStateFlow.value
        // Every song whose id matches is unlocked; the refresh then adds it to the player's media
        // items.
        val updatedSongs = playlist.songs.map { song ->
            if (song.id == songToUpdate.id) song.copy(isLocked = false) else song
        }
        refreshPlaylist(playlist.copy(songs = updatedSongs))
    }

    // todo mute mode
    override fun changeMuteMode() {
        (localPlayerState as? PlayingState)?.run {
            val mute = mute.not()
            localPlayerState = copy(mute = mute)
            _playerStateFlow.update { localPlayerState }
            // The mute value read here is the value after the toggle, and localPlayerState keeps
            // it for the next toggle.
            mediaPlayer.volume = 1 * volume * if (mute.not()) 1 else 0
        }
    }

    override fun changeVolume(volume: Float) {
        // The player volume is set before the state cast, so it changes even if the cast then
        // fails.
        mediaPlayer.volume = volume
        (localPlayerState as PlayingState).run {
            localPlayerState = copy(volume = volume)
        }
        _playerStateFlow.update { localPlayerState }
    }

    override fun setTimer(timerDuration: Duration) {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  setTimer ")
        // The duration is stored before startTimer, which reads timerLeftTime to compute its end
        // time.
        _timerStateFlow.update { it.copy(isTimerOn = true, timerLeftTime = timerDuration) }
        (localPlayerState as? PlayingState)?.run {
            // A sleep timer set while paused starts playback.
            if (isPlaying.not()) play()
        }
        startTimer()
    }

    override fun turnOffTimer() {
        Log.d(ContentValues.TAG, "playerDebug: audioPlayer ->  turnOffTimer")
        // Pausing comes first, then the countdown job is cancelled and the timer state is cleared.
        pausePlayer()
        stopTimer()
        _timerStateFlow.update { it.copy(isTimerOn = false, timerLeftTime = Duration.ZERO) }
    }

    override fun changeLoopMode() {
        if (localPlayerState !is PlayingState) return
        (localPlayerState as PlayingState).run {
            // Cycles off, one, all, then off again.
            val loopMode = when (loopMode) {
                LoopMode.RepeatModeOff -> {
                    LoopMode.RepeatModeOne
                }

                LoopMode.RepeatModeOne -> LoopMode.RepeatModeAll
                LoopMode.RepeatModeAll -> LoopMode.RepeatModeOff
            }

            localPlayerState = copy(loopMode = loopMode)
            _playerStateFlow.update { localPlayerState }
            // The enum ordinal is passed as the ExoPlayer repeat mode, so the order of LoopMode
            // must match the Player repeat constants.
            mediaPlayer.repeatMode = loopMode.ordinal
        }
    }

    override fun changeShuffleMode() {
        (localPlayerState as PlayingState).run {
            val shuffleMode = shuffleMode.not()
            localPlayerState = copy(shuffleMode = shuffleMode)
            _playerStateFlow.update { localPlayerState }
            // Toggles shuffle from the stored flag, so the state and the player stay in step only
            // while all changes go through here.
            mediaPlayer.setShuffleModeEnabled(shuffleMode)
        }

    }

    override fun seekToPosition(currentPosition: Long) {
        (localPlayerState as PlayingState).run {
            // The state is updated before the seek, so the UI shows the new position before the
            // poll reads it back.
            localPlayerState = copy(currentPositionMs = currentPosition)
            _playerStateFlow.update { localPlayerState }
        }
        mediaPlayer.seekTo(currentPosition)
    }

    private fun convertPlayerSongToAssetsMediaItem(song: PlayerSong): MediaItem {
        // Builds a media item whose URI points into the app assets under songs/ instead of using
        // song.url as given.
        return MediaItem.Builder().setMediaId(song.idString).setUri(createSongUriLocal(song))
            .build()
    }

    private fun convertPlayerSongToMediaItemApi(song: PlayerSong): MediaItem {
        return MediaItem.Builder().setMediaId(song.idString).setUri(createSongUriApi(song))
            .build()
    }

    private fun createSongUriLocal(song: PlayerSong): Uri {
        return "asset:///songs/${song.url}".toUri()
    }

    private fun createSongUriApi(song: PlayerSong): Uri {
        return song.url.toUri()
    }

    /**
     * Only cancels the loop; the last polled position stays in the state.
     */
    private fun stopCurrentPositionTimer() {
        currentPositionJob?.cancel()
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    private fun startTimer() {
        timerJob?.cancel()
        // The end time is fixed once when the job starts, and each 400 ms step recomputes the time
        // left from it, so delays in the loop do not build up.
        timerJob = launch {
            val endTime = LocalDateTime.now().plus(timerStateFlow.value.timerLeftTime)
            while (timerStateFlow.value.isTimerOn) {
                delay(400)
                _timerStateFlow.update {
                    it.copy(
                        timerLeftTime = Duration.between(
                            LocalDateTime.now(),
                            endTime
                        )
                    )
                }

                // Example: a 10 s timer stops playback once fewer than 1 s remain, after about 9 s
                // and at most one 400 ms step later.
                if (timerStateFlow.value.timerLeftTime < Duration.ofSeconds(1)) {
                    pausePlayer()
                    // Cancelling its own job takes effect at the next delay, and the flag cleared
                    // below ends the loop anyway.
                    stopTimer()
                    _timerStateFlow.update { it.copy(isTimerOn = false, timerLeftTime = Duration.ZERO) }
                }
            }
        }
    }

    fun startCurrentPositionTimer() {
        // Returns early if a poll is already running, so repeated onIsPlayingChanged(true) calls
        // do not start a second loop.
        if (currentPositionJob?.isActive == true) {
            return
        }

        currentPositionJob?.cancel()
        currentPositionJob = launch {
            // The loop ends on its own once playback stops, even if the cancel in
            // stopCurrentPositionTimer is never called.
            while (mediaPlayer.isPlaying) {
                (localPlayerState as PlayingState).run {
                    localPlayerState = copy(currentPositionMs = mediaPlayer.currentPosition)
                    _playerStateFlow.update { localPlayerState }
                }
                delay(16)
            }
        }
    }

}

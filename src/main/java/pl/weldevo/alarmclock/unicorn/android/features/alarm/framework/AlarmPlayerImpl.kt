/*
 * Plays alarm melodies from app assets through an ExoPlayer and publishes Idle, Ready or Playing
 * in a state flow. execute routes each command to init, stopPlaying or playMelody, and
 * playAlarmMelody first looks up the alarm's melody. Playing pauses the other audio player and
 * builds an ExoPlayer when none exists or the state is Idle. The melody then loops until it is
 * stopped.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import android.content.Context
import androidx.annotation.OptIn
import androidx.core.net.toUri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IMelodyRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import timber.log.Timber

class AlarmPlayerImpl(
    private val context: Context,
    private val player: IAudioPlayer,
    private val melodyRepository: IMelodyRepository
) : IAlarmPlayer {
    /**
     * Null until the first init or playMelody, and replaced and released by initPlayer.
     */
    private var mediaPlayer: ExoPlayer? = null

    private var _playerState: MutableStateFlow<MelodyPlayerState> =
        MutableStateFlow(MelodyPlayerState.Idle)
    override val playerState: StateFlow<MelodyPlayerState> by lazy {
        _playerState.asStateFlow()
    }

    private val listener =
        object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // Only a playing melody that ends moves to Ready, and an ending in any other state
                // leaves the state as it is.
                if (state == Player.STATE_ENDED && playerState.value is MelodyPlayerState.Playing) {
                    _playerState.value = MelodyPlayerState.Ready
                }
            }
        }

    override fun execute(command: AlarmPlayerCommand) {
        when (command) {
            AlarmPlayerCommand.Init -> {
                init()
            }

            AlarmPlayerCommand.StopPlaying -> {
                stopPlaying()
            }

            is AlarmPlayerCommand.PlayMelody -> {
                playMelody(command.melody)
            }
        }
    }

    override fun stop() {
        stopPlaying()
    }

    override fun playAlarmMelody(alarm: Alarm) {
        Timber.d("alarm = [$alarm]")

        // The repository lookup is a plain call; the result plays just like a PlayMelody command.
        val melody = melodyRepository.getMelody(alarm.melodyId)
        playMelody(melody)
    }

    private fun init() {
        // Building a player releases any earlier one, so Init also ends current playback and
        // always leaves the state Ready.
        initPlayer()
        _playerState.value = MelodyPlayerState.Ready
    }

    private fun stopPlaying() {
        Timber.d("()${playerState.value}")
        // This guard stops Idle from turning into Ready when no player exists.
        if (playerState.value !is MelodyPlayerState.Playing) return
        mediaPlayer?.stop()
        _playerState.value = MelodyPlayerState.Ready
    }

    private fun playMelody(melody: Melody) {
        player.pause()
        // In Ready with an existing player the player is reused and its media item replaced, and
        // otherwise a fresh player is built.
        if (playerState.value is MelodyPlayerState.Idle || mediaPlayer == null) {
            initPlayer()
        }

        val attributes =
            AudioAttributes
                .Builder()
                .setUsage(C.USAGE_ALARM)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()

        // Passing false means the player does not manage audio focus itself.
        mediaPlayer?.setAudioAttributes(attributes, false)
        mediaPlayer?.setMediaItem(melody.toMediaItemApi())
        mediaPlayer?.prepare()
        mediaPlayer?.play()
        // The state becomes Playing right after play(), before the player reports that it has
        // started.
        _playerState.value = MelodyPlayerState.Playing(melody)
    }

    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        // Each call builds a new player; the previous one is released first.
        mediaPlayer?.release()
        mediaPlayer =
            ExoPlayer.Builder(context).build()

        addListenerToPlayer()
        mediaPlayer?.repeatMode = Player.REPEAT_MODE_ONE
    }

    private fun Melody.toMediaItemApi(): MediaItem =
        MediaItem
            .Builder()
            .setUri(createMelodyUri())
            .build()

    private fun Melody.createMelodyUri() = "file:///android_asset/melodies/$url".toUri()

    private fun addListenerToPlayer() {
        mediaPlayer?.addListener(listener)
    }
}

/*
 * Plays short effects through one SoundPool and caches the pool's sound id for each raw resource.
 */
package pl.weldevo.alarmclock.unicorn.android.core.soundplayer

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Loads each sound on its first request and plays it once loaded; later requests play it at once.
 */
class EffectsSoundPlayer(private val context: Context) : IEffectsSoundPlayer {
    /**
     * At most four effects play together. The listener plays a sound as soon as it loads with
     * status 0, at full volume on both channels, priority 1, no loop and normal rate. A load that
     * fails is never played by the listener.
     */
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
        .apply { setOnLoadCompleteListener { pool, soundId, status -> if (status == 0) pool.play(soundId, 1f, 1f, 1, 0, 1f) } }

    private val soundIds = mutableMapOf<Int, Int>()

    override fun dispatch(action: EffectsPlayerAction) {
        when (action) {
            is EffectsPlayerAction.PlaySound -> {
                val soundId = soundIds[action.resId]
                // The id is stored as soon as load returns, before loading ends, so every later
                // request for this resource goes to play and never loads again.
                if (soundId == null) soundIds[action.resId] = soundPool.load(context, action.resId, 1)
                else soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
            }
        }
    }
}

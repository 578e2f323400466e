package pl.weldevo.alarmclock.unicorn.android.core.soundplayer

import pl.weldevo.alarmclock.unicorn.android.R

/**
 * Short sound effects of the app's screens.
 */
interface IEffectsSoundPlayer {
    fun dispatch(action: EffectsPlayerAction)
}

/**
 * The effect heard when a screen opens.
 */
fun IEffectsSoundPlayer.playSoundOnGoToScreen() = dispatch(EffectsPlayerAction.PlaySound(R.raw.open_note))

/*
 * The requests the effects player handles; PlaySound names a raw resource.
 */
package pl.weldevo.alarmclock.unicorn.android.core.soundplayer

import androidx.annotation.RawRes

sealed class EffectsPlayerAction {
    data class PlaySound(@RawRes val resId: Int) : EffectsPlayerAction()
}

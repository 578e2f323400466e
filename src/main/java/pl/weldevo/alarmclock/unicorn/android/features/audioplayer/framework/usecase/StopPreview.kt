/*
 * Calls the player's stopPreview, the counterpart to the playPreview call made by PlayPreview.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer

class StopPreview(
    private val player: IAudioPlayer
) {
    operator fun invoke() {
        player.stopPreview()
    }
}

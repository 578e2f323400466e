/*
 * Handles the outcome of an unlock attempt for one fixed song: on success it asks the view model
 * to unlock that song and then sets the shared Boolean holder to true.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import kotlin.jvm.internal.Ref
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong

internal class UnlockSongResultCallback(
    private val viewModel: LullabiesViewModel,
    private val song: PlayerSong,
    private val result: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // A false outcome changes nothing, so the holder keeps whatever value the caller put in
        // it.
        if (isSuccess) {
            viewModel.unlockSong(song)
            result.element = true
        }
    }
}

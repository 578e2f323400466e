/*
 * Unlocks the given plush through the view model, but only when the callback reports that a photo
 * for the reward was taken.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

class PlushiesDetailsUnlockAction(
    private val viewModel: PlushiesDetailsScreenViewModel,
    private val plush: PlushModel,
) : (Boolean) -> Unit {
    override fun invoke(isTakePhotoForReward: Boolean) {
        if (isTakePhotoForReward) {
            viewModel.unlockPlush(plush)
        }
    }
}

/*
 * Starts a shake through the injected ShakeController every time it is invoked, always passing a
 * fresh config with 5 shakes and an offset of 5f.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import pl.weldevo.alarmclock.unicorn.android.core.utils.ShakeConfig
import pl.weldevo.alarmclock.unicorn.android.core.utils.ShakeController

internal class ShakeAction(private val shakeController: ShakeController) : () -> Unit {
    /**
     * Nothing is returned or awaited here, so how the shake runs is left to the controller.
     */
    override fun invoke() {
        // All other shake parameters keep their defaults
        shakeController.shake(
            ShakeConfig(
                numberOfShakes = 5,
                shakeOffset = 5f,
            )
        )
    }
}

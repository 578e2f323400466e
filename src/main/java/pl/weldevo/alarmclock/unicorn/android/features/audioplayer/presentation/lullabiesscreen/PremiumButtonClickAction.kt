/*
 * Forwards each invocation to the wrapped callback, adding no behaviour or state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class PremiumButtonClickAction(private val premiumButtonOnClick: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        premiumButtonOnClick.invoke()
    }
}

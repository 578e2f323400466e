/*
 * Turns a no-argument callback into a function object; each invoke simply calls the wrapped
 * callback.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class GetPremiumButtonAction(private val getPremiumButtonOnPressed: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        getPremiumButtonOnPressed.invoke()
    }
}

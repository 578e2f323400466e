/*
 * Forwards each invocation to the wrapped click callback and adds no logic of its own.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class NavigationClickAction(private val navigationOnClick: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        navigationOnClick.invoke()
    }
}

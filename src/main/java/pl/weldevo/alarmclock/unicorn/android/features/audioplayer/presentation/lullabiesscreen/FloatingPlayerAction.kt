/*
 * Wraps a no-argument callback in a function object that forwards every invocation to it
 * unchanged.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

internal class FloatingPlayerAction(private val floatingPlayerOnPressed: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        floatingPlayerOnPressed.invoke()
    }
}

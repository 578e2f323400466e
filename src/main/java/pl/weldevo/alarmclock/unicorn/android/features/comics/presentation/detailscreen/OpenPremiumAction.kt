/*
 * Wraps the openPremiumScreen lambda as a Function0 and runs that lambda on each invoke.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

internal class OpenPremiumAction internal constructor(
    private val openPremiumScreen: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    openPremiumScreen.invoke()
  }
}

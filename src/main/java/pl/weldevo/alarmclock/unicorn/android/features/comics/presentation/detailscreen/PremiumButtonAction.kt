/*
 * Adapts the premiumButtonOnClick lambda into a Function0 object, and each invoke simply calls
 * that lambda.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

internal class PremiumButtonAction internal constructor(
    private val premiumButtonOnClick: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    premiumButtonOnClick()
  }
}

/*
 * Adapts the popScreenButtonOnPressed lambda into a Function0 object, and each invoke simply calls
 * that lambda.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

internal class PopScreenButtonAction internal constructor(
    private val popScreenButtonOnPressed: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    popScreenButtonOnPressed()
  }
}

/*
 * Adapts the unlockNewComicOnPressed lambda into a Function0 object, and each invoke simply calls
 * that lambda.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

internal class UnlockNewComicAction internal constructor(
    private val unlockNewComicOnPressed: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    unlockNewComicOnPressed()
  }
}

/*
 * Zero-argument action that ignores each call and simply returns Unit.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

class NoOpAction4 internal constructor() : Function0<Unit> {
  override fun invoke() {}
}

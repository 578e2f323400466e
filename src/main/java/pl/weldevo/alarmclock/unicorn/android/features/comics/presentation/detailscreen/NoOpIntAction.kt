package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

/** Empty action taking an index - intentionally does nothing. */
class NoOpIntAction internal constructor() : Function1<Int, Unit> {
  /**
   * The index argument is ignored; any value is accepted.
   */
  override fun invoke(index: Int) {}
}

/*
 * Handles a yes/no answer: true unlocks the comic through the view model and plays a button sound,
 * while false does nothing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.EffectsPlayerAction
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer

class ComicUnlockToggleAction internal constructor(
    private val viewModel: ComicsDetailsScreenViewModel,
    private val soundEffects: IEffectsSoundPlayer,
) : Function1<Boolean, Unit> {

  override fun invoke(confirmed: Boolean) {
    if (confirmed) {
      viewModel.unlockComic()
      // The sound is dispatched only after unlockComic has been called.
      soundEffects.dispatch(EffectsPlayerAction.PlaySound(R.raw.buttons1))
    }
  }
}

/*
 * Asks the repository to move to its next background style and returns nothing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.usecase

import pl.weldevo.alarmclock.unicorn.android.features.background.data.repository.BackgroundRepository

class SetNextBackgroundStyleUseCase(
    private val repository: BackgroundRepository
) {
    operator fun invoke() {
        repository.setNextStyle()
    }
}

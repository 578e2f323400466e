/*
 * Forwards a request to the unicorn repository to produce a new dialog id, returning nothing to
 * the caller.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.usecase

import pl.weldevo.alarmclock.unicorn.android.features.home.data.repository.UnicornRepositoryImpl

class GenerateNewUnicornDialogIdUseCase(
    private val repository: UnicornRepositoryImpl,
) {
    operator fun invoke() {
        repository.generateNewUnicornDialogId()
    }
}

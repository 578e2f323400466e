/*
 * Hands back the repository's unicorn dialog id stream unchanged; the type allows it to emit null.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.usecase

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.home.data.repository.UnicornRepositoryImpl

class GetUnicornDialogIdUseCase(
    private val repository: UnicornRepositoryImpl,
) {
    operator fun invoke(): Flow<Int?> {
        return repository.unicornDialogId
    }
}

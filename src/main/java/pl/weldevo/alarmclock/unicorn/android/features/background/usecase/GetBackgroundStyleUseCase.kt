/*
 * Passes the repository's currentStyle Flow straight to callers, without mapping, filtering or
 * caching, so collectors see exactly what the repository emits.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.usecase

import kotlinx.coroutines.flow.Flow
import pl.weldevo.alarmclock.unicorn.android.features.background.data.repository.BackgroundRepository
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet

class GetBackgroundStyleUseCase(
    private val repository: BackgroundRepository
) {
    operator fun invoke(): Flow<BackgroundStyleSet> = repository.currentStyle
}

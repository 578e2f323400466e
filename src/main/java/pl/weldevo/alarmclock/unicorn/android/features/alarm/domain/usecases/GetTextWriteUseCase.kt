/*
 * Picks one random text-writing task for a difficulty level by finding the repository group whose
 * type matches and emitting one item of its list; an unmatched level leaves an empty list, on
 * which random() throws.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model.TextWriteListItem
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

class GetTextWriteUseCase(
    private val alarmRepository: IAlarmRepository
) {

    operator fun invoke(difficultyLvl: String): Flow<TextWriteListItem> = flow {

        val items = alarmRepository.getTextWriteParams()
            .find { it.type == difficultyLvl }
            ?.list ?: listOf()
        emit(items.random())
    }
}

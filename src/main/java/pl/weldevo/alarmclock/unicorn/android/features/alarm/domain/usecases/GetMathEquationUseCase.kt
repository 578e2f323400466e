/*
 * Picks one random math equation for a difficulty level by finding the repository group whose type
 * matches and emitting one item from its list.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.model.MathEquationListItem
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

class GetMathEquationUseCase(
    private val alarmRepository: IAlarmRepository
) {

    operator fun invoke(difficultyLvl: String): Flow<MathEquationListItem> = flow {
        val items = alarmRepository.getMathEquationParams()
            .find { it.type == difficultyLvl }
            ?.list ?: listOf()
        // An unmatched level leaves an empty list, and random() then throws when the flow is
        // collected.
        emit(items.random())
    }
}

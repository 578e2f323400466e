/*
 * Builds a StartTimerUseCase for Koin, resolving its one constructor dependency from the given
 * scope.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.StartTimerUseCase

internal object StartTimerUseCaseFactory : Function2<Scope, ParametersHolder, StartTimerUseCase> {
    /**
     * The dependency type comes from the constructor, and any parameters supplied at injection are
     * not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StartTimerUseCase(
        scope.get()
    )
}

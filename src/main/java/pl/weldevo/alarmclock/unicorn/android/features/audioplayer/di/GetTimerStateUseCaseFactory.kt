/*
 * Creates a GetTimerStateUseCase for Koin, pulling its one constructor dependency from the given
 * scope.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.GetTimerStateUseCase

internal object GetTimerStateUseCaseFactory : Function2<Scope, ParametersHolder, GetTimerStateUseCase> {
    /**
     * The parameters holder goes unused, so the dependency comes only from what the scope can
     * resolve by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetTimerStateUseCase(scope.get())
}

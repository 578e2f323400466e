/*
 * Builds a PlayUseCase for Koin, looking up its single constructor argument in the supplied scope.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayUseCase

internal object PlayUseCaseFactory : Function2<Scope, ParametersHolder, PlayUseCase> {
    /**
     * Koin infers the requested type from PlayUseCase's constructor; injection-time parameters are
     * not passed on.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PlayUseCase(
        scope.get()
    )
}

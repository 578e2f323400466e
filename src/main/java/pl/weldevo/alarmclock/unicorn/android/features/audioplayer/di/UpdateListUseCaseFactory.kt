/*
 * Creates an UpdateListUseCase for Koin, supplying its single constructor argument from the given
 * scope.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.UpdateListUseCase

internal object UpdateListUseCaseFactory : Function2<Scope, ParametersHolder, UpdateListUseCase> {
    /**
     * Parameters are ignored; scope.get() resolves whatever type the UpdateListUseCase constructor
     * declares.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateListUseCase(scope.get())
}

/*
 * Creates a ChangeLoopModeUseCase on request by pulling the IAudioPlayer it depends on out of the
 * Koin scope it is invoked with.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.ChangeLoopModeUseCase

internal object ChangeLoopModeUseCaseFactory : Function2<Scope, ParametersHolder, ChangeLoopModeUseCase> {
	/**
	 * Each call builds a new instance, and Scope.get throws if the scope has no IAudioPlayer
	 * definition.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ChangeLoopModeUseCase = ChangeLoopModeUseCase(scope.get<IAudioPlayer>())
}

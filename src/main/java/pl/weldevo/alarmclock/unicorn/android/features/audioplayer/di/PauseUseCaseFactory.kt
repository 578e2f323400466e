/*
 * Builds a PauseUseCase by resolving IAudioPlayer from the Koin scope handed to invoke.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PauseUseCase

internal object PauseUseCaseFactory : Function2<Scope, ParametersHolder, PauseUseCase> {
	/**
	 * Construction is a single Scope.get followed by the constructor call, so a missing player
	 * binding surfaces as a Koin resolution error.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): PauseUseCase = PauseUseCase(scope.get<IAudioPlayer>())
}

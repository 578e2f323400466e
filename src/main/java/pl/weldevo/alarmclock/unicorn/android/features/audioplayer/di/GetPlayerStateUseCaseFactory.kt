/*
 * Produces a GetPlayerStateUseCase for dependency injection, taking its IAudioPlayer from
 * whichever Koin scope invokes the factory.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.GetPlayerStateUseCase

internal object GetPlayerStateUseCaseFactory : Function2<Scope, ParametersHolder, GetPlayerStateUseCase> {
	/**
	 * A new wrapper is created per call; whether callers share one depends on how Koin registers
	 * this factory.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): GetPlayerStateUseCase = GetPlayerStateUseCase(scope.get<IAudioPlayer>())
}

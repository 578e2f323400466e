/*
 * Assembles a StartPlayerUseCase from three Koin-resolved dependencies: the audio player
 * repository, the premium-status use case and the audio player itself.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayerRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.StartPlayerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.usecases.premiumStatusUseCases.IsPremiumActiveUseCase

internal object StartPlayerUseCaseFactory : Function2<Scope, ParametersHolder, StartPlayerUseCase> {
	/**
	 * Arguments are evaluated left to right, so the repository is resolved first and a failed
	 * lookup stops the later ones and the construction.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): StartPlayerUseCase = StartPlayerUseCase(
		scope.get<IAudioPlayerRepository>(),
		scope.get<IsPremiumActiveUseCase>(),
		scope.get<IAudioPlayer>(),
	)
}

/*
 * Builds an UnlockSongUseCase by pulling four collaborators from the Koin scope: the player,
 * settings storage, premium repository and audio player repository.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayerRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.UnlockSongUseCase
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

internal object UnlockSongUseCaseFactory : Function2<Scope, ParametersHolder, UnlockSongUseCase> {
	/**
	 * The four lookups run in argument order; if any definition is missing, Scope.get throws and
	 * no use case is created.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): UnlockSongUseCase = UnlockSongUseCase(
		scope.get<IAudioPlayer>(),
		scope.get<ISettingsRepository>(),
		scope.get<IPremiumRepository>(),
		scope.get<IAudioPlayerRepository>(),
	)
}

/*
 * Constructs a SetPlaylistUseCase for Koin, resolving the IAudioPlayer it needs from the scope
 * given to invoke.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.SetPlaylistUseCase

internal object SetPlaylistUseCaseFactory : Function2<Scope, ParametersHolder, SetPlaylistUseCase> {
	/**
	 * Because the player comes from the passed scope, the instance is bound to whatever
	 * IAudioPlayer that scope resolves.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): SetPlaylistUseCase = SetPlaylistUseCase(scope.get<IAudioPlayer>())
}

/*
 * Creates PlayPrevSong instances for Koin, each wired to the IAudioPlayer the given scope
 * provides.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PlayPrevSong

internal object PlayPrevSongFactory : Function2<Scope, ParametersHolder, PlayPrevSong> {
	/**
	 * Nothing is cached in the object, so every call repeats the scope lookup and constructor
	 * call.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): PlayPrevSong = PlayPrevSong(scope.get<IAudioPlayer>())
}

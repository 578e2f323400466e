/*
 * Supplies Koin with a ChangePlayerSong built around the IAudioPlayer that the calling scope
 * resolves.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.ChangePlayerSong

/**
 * Implementing Function2 of Scope and ParametersHolder gives this object the shape of a Koin
 * definition lambda.
 */
internal object ChangePlayerSongFactory : Function2<Scope, ParametersHolder, ChangePlayerSong> {
	override fun invoke(scope: Scope, params: ParametersHolder): ChangePlayerSong = ChangePlayerSong(scope.get<IAudioPlayer>())
}

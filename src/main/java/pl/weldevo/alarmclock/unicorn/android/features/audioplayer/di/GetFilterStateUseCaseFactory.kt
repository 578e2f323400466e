/*
 * Constructs a GetFilterStateUseCase whose only input is the ISettingsRepository resolved from the
 * Koin scope passed in.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.GetFilterStateUseCase

internal object GetFilterStateUseCaseFactory : Function2<Scope, ParametersHolder, GetFilterStateUseCase> {
	/**
	 * Resolution happens at call time, so a missing ISettingsRepository definition fails here
	 * rather than when the object loads.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): GetFilterStateUseCase = GetFilterStateUseCase(scope.get<ISettingsRepository>())
}

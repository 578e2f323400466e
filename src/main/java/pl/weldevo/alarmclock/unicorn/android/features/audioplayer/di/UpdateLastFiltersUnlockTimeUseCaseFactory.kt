/*
 * Creates an UpdateLastFiltersUnlockTimeUseCase whose sole dependency, ISettingsRepository, is
 * resolved from the Koin scope given to invoke.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.usecases.UpdateLastFiltersUnlockTimeUseCase

internal object UpdateLastFiltersUnlockTimeUseCaseFactory : Function2<Scope, ParametersHolder, UpdateLastFiltersUnlockTimeUseCase> {
	/**
	 * The repository is looked up on every call, so each returned instance uses whatever
	 * ISettingsRepository that scope currently resolves.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): UpdateLastFiltersUnlockTimeUseCase = UpdateLastFiltersUnlockTimeUseCase(scope.get<ISettingsRepository>())
}

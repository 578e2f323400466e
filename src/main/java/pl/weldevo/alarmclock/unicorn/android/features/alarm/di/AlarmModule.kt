/*
 * Declares the alarm feature's Koin graph. It holds the platform managers, one IO coroutine scope,
 * the DAO to data source to repository chain, framework services, use cases and screen view
 * models. Singles are shared by every caller, factories build a new object for each injection, and
 * viewModel entries belong to the screen that asks for them. Every get() is resolved by the
 * constructor parameter's type, here or in another loaded module. Resolution fails at injection
 * time if no definition matches.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.di

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.AlarmDaoImpl
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IAlarmDao
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.IMelodyDao
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.MelodyDaoImpl
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.AlarmLocalDataSourceImpl
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.IAlarmLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.IMelodyLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.MelodyLocalDataSourceImpl
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.repository.AlarmRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.repository.MelodyRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmService
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmsManager
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IMelodyRepository
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.repository.SensorService
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.GetMathEquationUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.GetShakeActiveUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.GetTextWriteUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DeleteAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.DismissAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.GetAlarmByIdUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.GetAlarmsUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.OverrideCurrentAlarmModelUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.alarmusecases.UpdateAlarmUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases.GetMelodiesUsecase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.usecases.melodiesusecases.UnlockMelodyUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.AlarmPlayerImpl
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.AlarmService
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.AlarmsManager
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.ExecutePlayerCommandUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.GetMelodyPlayerUseCase
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.IAlarmPlayer
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.SensorServiceImpl
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.AlarmsListViewModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen.DisableAlarmViewModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.math.SolveEquationViewModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.shake.ShakeViewModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.TextWriteViewModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar.CatchingStarViewModel

/**
 * The alarm player and the alarm service are singletons: the melody preview, the ringing alarm,
 * the receiver and the dismiss use case all reach the same instances. AlarmViewModel is built by
 * AlarmViewModelFactory from these definitions.
 */
val alarmModule: Module = module {
    // -- PLATFORM --
    single { androidContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    // The system managers are looked up once and shared; the casts match the type each service
    // name returns.
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    single { androidContext().getSystemService(Context.POWER_SERVICE) as PowerManager }
    // One app-wide scope on the IO dispatcher. SupervisorJob keeps one failed child from
    // cancelling its siblings or the scope itself.
    single { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    // -- DATA --
    single<IAlarmDao> { AlarmDaoImpl(get()) }
    // Each DAO takes one dependency from the graph. The data layer is all singles, so every caller
    // shares one DAO, data source and repository.
    single<IMelodyDao> { MelodyDaoImpl(get()) }
    single<IAlarmLocalDataSource> { AlarmLocalDataSourceImpl(get()) }
    single<IMelodyLocalDataSource> { MelodyLocalDataSourceImpl(get()) }
    // A single is required here because the repository holds the alarm being edited in memory, and
    // every screen and use case must see that same state. Its two get() calls resolve the Context
    // and the alarm local data source.
    single<IAlarmRepository> { AlarmRepositoryImpl(get(), get()) }
    // Also shared, with two dependencies resolved by type.
    single<IMelodyRepository> { MelodyRepositoryImpl(get(), get()) }

    // -- FRAMEWORK --
    single<IAlarmsManager> { AlarmsManager(get(), get()) }
    // Bound to IAlarmPlayer, so callers inject the interface and never the implementation class.
    single<IAlarmPlayer> { AlarmPlayerImpl(get(), get(), get()) }
    // AlarmService takes seven dependencies. Adding a constructor parameter needs a matching
    // definition somewhere in the graph.
    single<IAlarmService> { AlarmService(get(), get(), get(), get(), get(), get(), get()) }
    // Bound to the SensorService interface, like the other framework definitions.
    single<SensorService> { SensorServiceImpl(get()) }

    // -- USE CASES --
    factory { GetAlarmsUseCase(get()) }
    // Use cases are factories, so each view model gets its own instance while the repositories
    // behind them stay shared.
    factory { GetAlarmByIdUseCase(get()) }
    factory { UpdateAlarmUseCase(get()) }
    factory { DeleteAlarmUseCase(get()) }
    factory { DismissAlarmUseCase(get(), get()) }
    factory { OverrideCurrentAlarmModelUseCase(get()) }
    factory { GetMelodiesUsecase(get()) }
    factory { UnlockMelodyUseCase(get(), get(), get()) }
    // These two come from the framework package but are declared with the domain use cases as
    // per-injection factories.
    factory { ExecutePlayerCommandUseCase(get(), get()) }
    factory { GetMelodyPlayerUseCase(get()) }
    factory { GetMathEquationUseCase(get()) }
    factory { GetTextWriteUseCase(get()) }
    // A new use case for each shake screen, so the shake count starts afresh for each alarm.
    factory { GetShakeActiveUseCase(get()) }

    // -- VIEW MODELS --
    viewModel { AlarmsListViewModel(get(), get(), get(), get()) }
    // Each screen keeps its view model across configuration changes and gets a new one once its
    // owner is cleared.
    viewModel { DisableAlarmViewModel(get(), get(), get()) }
    viewModel { SolveEquationViewModel(get(), get(), get()) }
    viewModel { TextWriteViewModel(get(), get(), get()) }
    viewModel { ShakeViewModel(get(), get(), get()) }
    // CatchingStarViewModel takes two dependencies; the other three challenge view models above
    // take three.
    viewModel { CatchingStarViewModel(get(), get()) }
}

/*
 * Registers the database layer in Koin as singletons in a chain: the repository uses the local
 * data source, which uses the DAO, which uses the SQLDelight database built on one Android SQLite
 * driver. Koin resolves each get() by type when it is needed, so the order of declarations does
 * not matter.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database.di

import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsLocalDataSource
import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.core.database.SettingsLocalDataSourceImpl
import pl.weldevo.alarmclock.unicorn.android.core.database.SettingsRepositoryImpl
import pl.weldevo.alarmclock.unicorn.android.core.database.columnadapters.DaysOfWeekAdapter
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.ISettingsDao
import pl.weldevo.alarmclock.unicorn.android.core.database.dao.SettingsDaoImpl
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.ComicsEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.MelodyEntity

/**
 * With createdAtStart false, each singleton is built only when first requested.
 */
val databaseModule = module(createdAtStart = false) {

    single<SqlDriver> {
        // The unnamed get() supplies the Android Context; the schema creates the tables when
        // alarmclock.db is new.
        AndroidSqliteDriver(
            AlarmClockDatabase.Schema,
            get(),
            "alarmclock.db"
        )
    }

    single<ISettingsDao> {
        SettingsDaoImpl(
            alarmClockDatabase = get()
        )
    }
    single<ISettingsLocalDataSource> {
        SettingsLocalDataSourceImpl(
            settingsDao = get()
        )
    }
    single<ISettingsRepository> {
        SettingsRepositoryImpl(
            settingsLocalDataSource = get(),
        )
    }
    single {
        // EnumColumnAdapter stores enums by constant name, so renaming a constant breaks reading
        // existing rows.
        AlarmClockDatabase(
            get<SqlDriver>(),
            ComicsEntityAdapter = ComicsEntity.Adapter(
                sourceAdapter = EnumColumnAdapter()
            ),
            alarmEntityAdapter = AlarmEntity.Adapter(
                disableMethodAdapter = EnumColumnAdapter(),
                daysOfWeekAdapter = DaysOfWeekAdapter(),
                difficultyLevelAdapter = EnumColumnAdapter()
            ),
            melodyEntityAdapter = MelodyEntity.Adapter(
                categoryIdAdapter = EnumColumnAdapter()
            )
        )
    }
}

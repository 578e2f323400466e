/*
 * Declares the database entry point: one query holder per entity, plus transaction support
 * inherited from Transacter. The companion object exposes the schema and builds instances by
 * delegating to the schema and newInstance extensions on this interface's KClass, which are
 * imported from the shared package. Callers create the SqlDriver first and pass it in along with
 * the column adapters for the comics, alarm and melody entities.
 */
package pl.weldevo.alarmclock.unicorn

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import pl.weldevo.alarmclock.unicorn.shared.newInstance
import pl.weldevo.alarmclock.unicorn.shared.schema
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntityQueries
import pl.weldevo.alarmclock.unicorn.sqldelight.ComicsEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.ComicsEntityQueries
import pl.weldevo.alarmclock.unicorn.sqldelight.LullabiesPaidStatusQueries
import pl.weldevo.alarmclock.unicorn.sqldelight.LullabyEntityQueries
import pl.weldevo.alarmclock.unicorn.sqldelight.MelodyEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.MelodyEntityQueries
import pl.weldevo.alarmclock.unicorn.sqldelight.PlushEntityQueries
import pl.weldevo.alarmclock.unicorn.sqldelight.SettingsEntityQueries

interface AlarmClockDatabase : Transacter {
    val alarmEntityQueries: AlarmEntityQueries
    val comicsEntityQueries: ComicsEntityQueries
    val lullabiesPaidStatusQueries: LullabiesPaidStatusQueries
    val lullabyEntityQueries: LullabyEntityQueries
    val melodyEntityQueries: MelodyEntityQueries
    val plushEntityQueries: PlushEntityQueries
    val settingsEntityQueries: SettingsEntityQueries

    companion object {
        /**
         * Has no backing field, so each read calls the schema extension again.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AlarmClockDatabase::class.schema

        /**
         * Lets callers write AlarmClockDatabase(driver, ...) like a constructor call. The adapters
         * are forwarded positionally, so their order here must match what newInstance expects.
         */
        operator fun invoke(
            driver: SqlDriver,
            ComicsEntityAdapter: ComicsEntity.Adapter,
            alarmEntityAdapter: AlarmEntity.Adapter,
            melodyEntityAdapter: MelodyEntity.Adapter
        ): AlarmClockDatabase = AlarmClockDatabase::class.newInstance(
            driver,
            ComicsEntityAdapter,
            alarmEntityAdapter,
            melodyEntityAdapter
        )
    }
}

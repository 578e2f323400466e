/*
 * Extensions on AlarmClockDatabase::class expose the schema and build the database, so callers
 * never name the internal implementation class. The JvmName sets the Java-visible class name that
 * holds these top-level members.
 */
@file:JvmName("AlarmClockDatabaseImplKt")

package pl.weldevo.alarmclock.unicorn.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.ComicsEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.MelodyEntity
import kotlin.reflect.KClass

/**
 * Every access returns the one shared Schema object, which reports version 1.
 */
public val KClass<AlarmClockDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = AlarmClockDatabaseImpl.Schema

/**
 * Builds a new database object on each call. The arguments are forwarded in the same order, so
 * each adapter must match its entity.
 */
public fun KClass<AlarmClockDatabase>.newInstance(
  driver: SqlDriver,
  adapter: ComicsEntity.Adapter,
  alarmEntityAdapter: AlarmEntity.Adapter,
  melodyEntityAdapter: MelodyEntity.Adapter,
): AlarmClockDatabase = AlarmClockDatabaseImpl(driver, adapter, alarmEntityAdapter,
    melodyEntityAdapter)

/*
 * Builds the database object that hands out one query class per table group and holds the schema
 * that creates the tables. Every query class is built over the same SqlDriver passed to the
 * constructor. The comics, alarm and melody query classes also receive the column adapter for
 * their entity. TransacterImpl supplies transactions over that same driver. Schema.create runs
 * eight CREATE TABLE statements in sequence on an empty database and reports schema version 1.
 */
package pl.weldevo.alarmclock.unicorn.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import pl.weldevo.alarmclock.unicorn.AlarmClockDatabase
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

/**
 * Each query property is created once, at construction, and kept for the object's lifetime. The
 * parameter named adapter belongs to ComicsEntity; the other two adapters are named after their
 * entities.
 */
internal class AlarmClockDatabaseImpl(
  driver: SqlDriver,
  adapter: ComicsEntity.Adapter,
  alarmEntityAdapter: AlarmEntity.Adapter,
  melodyEntityAdapter: MelodyEntity.Adapter,
) : TransacterImpl(driver), AlarmClockDatabase {
  /**
   * The comics queries take the generic adapter parameter, not a named one.
   */
  public override val comicsEntityQueries: ComicsEntityQueries = ComicsEntityQueries(driver,
      adapter)

  public override val settingsEntityQueries: SettingsEntityQueries =
      SettingsEntityQueries(driver)

  public override val alarmEntityQueries: AlarmEntityQueries = AlarmEntityQueries(driver,
      alarmEntityAdapter)

  public override val lullabiesPaidStatusQueries: LullabiesPaidStatusQueries =
      LullabiesPaidStatusQueries(driver)

  public override val lullabyEntityQueries: LullabyEntityQueries = LullabyEntityQueries(driver)

  public override val melodyEntityQueries: MelodyEntityQueries = MelodyEntityQueries(driver,
      melodyEntityAdapter)

  public override val plushEntityQueries: PlushEntityQueries = PlushEntityQueries(driver)

  /**
   * A singleton, so every caller shares the same schema object and version number.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 1

    // Each execute call passes a null identifier, so the statement is not cached for reuse, and a
    // parameter count of 0, since the SQL binds no values. Plain CREATE TABLE without IF NOT
    // EXISTS fails if a table already exists, so this runs only against a new database.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // id is supplied by the caller. paid defaults to 0. Dates are kept as TEXT, and SQLite
      // stores flags as integers.
      driver.execute(null,
          """
          |CREATE TABLE ComicsEntity(
          |   id INTEGER NOT NULL PRIMARY KEY,
          |   sort_order INTEGER NOT NULL,
          |   paid INTEGER NOT NULL DEFAULT 0,
          |   source Text NOT NULL,
          |   image_pl_thumbnail TEXT NOT NULL,
          |   image_pl_url TEXT NOT NULL,
          |   image_en_thumbnail TEXT NOT NULL,
          |   image_en_url TEXT NOT NULL,
          |   created_at TEXT NOT NULL,
          |   updated_at TEXT NOT NULL,
          |   texts TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // isPremium defaults to 0. The other columns have no default and must be given on every
      // insert.
      driver.execute(null,
          """
          |CREATE TABLE SettingsEntity (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    earnedCrowns INTEGER NOT NULL,
          |    isPremium INTEGER NOT NULL DEFAULT 0,
          |    lastVisibleComic INTEGER NOT NULL,
          |    lastFiltersUnlockTime INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // id is AUTOINCREMENT and may be omitted on insert, so SQLite assigns increasing ids.
      // Example of the time column: 7:30 is 7×3,600,000 + 30×60,000 = 27,000,000 milliseconds
      // since midnight.
      driver.execute(null,
          """
          |CREATE TABLE alarmEntity(
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    title TEXT NOT NULL,
          |    millisecondsSinceMidnight INTEGER NOT NULL,
          |    isActive INTEGER NOT NULL,
          |    disableMethod Text NOT NULL,
          |    daysOfWeek TEXTNOT NULL,
          |    difficultyLevel Text NOT NULL,
          |    melodyId INTEGER NOT NULL,
          |    snoozeTime INTEGER NOT NULL,
          |    gentleAlarm INTEGER NOT NULL,
          |    snoozeAlarm INTEGER NOT NULL,
          |    preAlarm INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // paidAccess defaults to 1, the opposite of the comics paid default.
      driver.execute(null,
          """
          |CREATE TABLE LullabyPaidStatusEntity (
          |     id INTEGER NOT NULL PRIMARY KEY,
          |     sort_order INTEGER NOT NULL,
          |     paidAccess INTEGER NOT NULL DEFAULT 1
          |)
          """.trimMargin(), 0)
      // paid defaults to 1. Each image has a full URL column and a thumbnail URL column.
      driver.execute(null,
          """
          |CREATE TABLE lullabyEntity(
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    sortOrder INTEGER NOT NULL,
          |    paid INTEGER NOT NULL DEFAULT 1,
          |    name TEXT NOT NULL,
          |    squareImageUrl TEXT NOT NULL,
          |    squareThumbnailUrl TEXT NOT NULL,
          |    panoramicImageUrl TEXT NOT NULL,
          |    panoramicThumbnailUrl TEXT NOT NULL,
          |    audioUrl TEXT NOT NULL,
          |    createdAt TEXT NOT NULL,
          |    updatedAt TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // paid has no default here, unlike the other content tables, so every insert must set it.
      driver.execute(null,
          """
          |CREATE TABLE melodyEntity(
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    name Text NOT NULL,
          |    sortOder INTEGER NOT NULL,
          |    paid INTEGER  NOT NULL,
          |    categoryId Text NOT NULL,
          |    audioUrl Text NOT NULL
          |)
          """.trimMargin(), 0)
      // activePlushID has no foreign key, so SQLite does not check it against plushEntity ids.
      driver.execute(null,
          """
          |CREATE TABLE ActivePlushEntity (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    activePlushID INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Holds two image URL and thumbnail pairs per plush, and paid defaults to 1.
      driver.execute(null,
          """
          |CREATE TABLE plushEntity(
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  sortOrder INTEGER NOT NULL,
          |  paid INTEGER NOT NULL DEFAULT 1,
          |  createdAt TEXT NOT NULL,
          |  updatedAt TEXT NOT NULL,
          |  imageUrl TEXT NOT NULL,
          |  imageThumbnail TEXT NOT NULL,
          |  image2Url TEXT NOT NULL,
          |  image2Thumbnail TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // QueryResult.Unit is an already-completed value, so callers get the result synchronously.
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}

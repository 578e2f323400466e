/*
 * Holds the queries for the SettingsEntity table: a row count, a read of all rows, an upsert and
 * one update per column. Every write notifies the queries that watch SettingsEntity, so observed
 * settings refresh. Each update matches the row by id and changes nothing when no row has it, so
 * the row has to be inserted before any update takes effect.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Reads and writes of the settings row; every update names the row by id.
 */
public class SettingsEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Always returns one row, which is 0 until the settings row has been inserted.
   */
  public fun countRows(): Query<Long> = Query(-1_338_404_417, arrayOf("SettingsEntity"), driver,
      "settingsEntity.sq", "countRows", "SELECT COUNT(*) FROM SettingsEntity") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * With no WHERE clause, every row is returned; columns are read by position as id, earnedCrowns,
   * isPremium, lastVisibleComic and lastFiltersUnlockTime.
   */
  public fun <T : Any> getAllSettingsEntity(mapper: (
    id: Long,
    earnedCrowns: Long,
    isPremium: Boolean,
    lastVisibleComic: Long,
    lastFiltersUnlockTime: Long,
  ) -> T): Query<T> = Query(1_213_497_352, arrayOf("SettingsEntity"), driver, "settingsEntity.sq",
      "getAllSettingsEntity", "SELECT * FROM SettingsEntity") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getBoolean(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!
    )
  }

  /**
   * Builds a SettingsEntity from each row in the same column order.
   */
  public fun getAllSettingsEntity(): Query<SettingsEntity> = getAllSettingsEntity { id,
      earnedCrowns, isPremium, lastVisibleComic, lastFiltersUnlockTime ->
    SettingsEntity(
      id,
      earnedCrowns,
      isPremium,
      lastVisibleComic,
      lastFiltersUnlockTime
    )
  }

  /**
   * Here isPremium comes before earnedCrowns, unlike in the read; the INSERT names its columns, so
   * each value still reaches the right one.
   */
  public fun insertSettingsEntity(
    id: Long,
    isPremium: Boolean,
    earnedCrowns: Long,
    lastVisibleComic: Long,
    lastFiltersUnlockTime: Long,
  ) {
    // INSERT OR REPLACE rewrites the whole row for an id that already exists, so every field has
    // to be passed, not just the changed one.
    driver.execute(-1_523_207_094,
        """INSERT OR REPLACE INTO SettingsEntity(id,isPremium,earnedCrowns,lastVisibleComic,lastFiltersUnlockTime)
    |VALUES(?,?,?,?,?)""".trimMargin(), 5) {
          bindLong(0, id)
          bindBoolean(1, isPremium)
          bindLong(2, earnedCrowns)
          bindLong(3, lastVisibleComic)
          bindLong(4, lastFiltersUnlockTime)
        }
    notifyQueries(-1_523_207_094) { emit ->
      emit("SettingsEntity")
    }
  }

  /**
   * Sets the count outright and replaces whatever was stored.
   */
  public fun updateEarnedCrowns(earnedCrowns: Long, id: Long) {
    driver.execute(1_480_711_911, """UPDATE SettingsEntity SET earnedCrowns = ? WHERE id = ?""", 2) {
          bindLong(0, earnedCrowns)
          bindLong(1, id)
        }
    notifyQueries(1_480_711_911) { emit ->
      emit("SettingsEntity")
    }
  }

  public fun updateEarnedCrownsByOne(id: Long) {
    // The increment happens in SQL, so no read is needed first; for example, 4 crowns become 5.
    driver.execute(-601_379_380, """UPDATE SettingsEntity SET earnedCrowns = earnedCrowns + 1 WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(-601_379_380) { emit ->
      emit("SettingsEntity")
    }
  }

  public fun updateIsPremium(isPremium: Boolean, id: Long) {
    driver.execute(-1_983_024_513, """UPDATE SettingsEntity SET isPremium = ? WHERE id = ?""", 2) {
          bindBoolean(0, isPremium)
          bindLong(1, id)
        }
    notifyQueries(-1_983_024_513) { emit ->
      emit("SettingsEntity")
    }
  }

  /**
   * The value is stored as given, with no range check here.
   */
  public fun updateLastVisibleComic(lastVisibleComic: Long, id: Long) {
    driver.execute(755_128_215, """UPDATE SettingsEntity SET lastVisibleComic = ? WHERE id = ?""", 2) {
          bindLong(0, lastVisibleComic)
          bindLong(1, id)
        }
    notifyQueries(755_128_215) { emit ->
      emit("SettingsEntity")
    }
  }

  /**
   * The time is stored as a plain Long, in whatever unit the caller passes.
   */
  public fun updateLastFiltersUnlockTime(lastFiltersUnlockTime: Long, id: Long) {
    driver.execute(-284_993_765, """UPDATE SettingsEntity SET lastFiltersUnlockTime = ? WHERE id = ?""", 2) {
          bindLong(0, lastFiltersUnlockTime)
          bindLong(1, id)
        }
    notifyQueries(-284_993_765) { emit ->
      emit("SettingsEntity")
    }
  }
}

/*
 * Runs the SQL for the ComicsEntity table through a SqlDriver. It provides two reads of all rows,
 * a count and a lookup of the last unlocked comic, each returned as a SQLDelight Query. It also
 * provides one upsert and two updates of the paid flag. Every write notifies the queries that
 * watch ComicsEntity, so observed results refresh. mapComic turns a cursor row into the caller's
 * type and decodes source through the adapter.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import pl.weldevo.alarmclock.unicorn.data.ComicSource

/**
 * A comic is unlocked while its paid flag is false; source is stored as text through the adapter.
 */
public class ComicsEntityQueries(
  driver: SqlDriver,
  private val ComicsEntityAdapter: ComicsEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Rows come in ascending sort_order; the mapper receives the columns in the order the table has
   * them, with the pl images before the en ones.
   */
  public fun <T : Any> getAllComics(mapper: (
    id: Long,
    sort_order: Long,
    paid: Boolean,
    source: ComicSource,
    image_pl_thumbnail: String,
    image_pl_url: String,
    image_en_thumbnail: String,
    image_en_url: String,
    created_at: String,
    updated_at: String,
    texts: String,
  ) -> T): Query<T> = Query(-1_144_627_305, arrayOf("ComicsEntity"), driver, "comicsEntity.sq",
      "getAllComics", "SELECT * FROM ComicsEntity ORDER BY sort_order") { cursor ->
    mapComic(cursor, mapper)
  }

  /**
   * Builds a ComicsEntity from each row through the constructor reference.
   */
  public fun getAllComics(): Query<ComicsEntity> = getAllComics(::ComicsEntity)

  /**
   * COUNT(*) always returns exactly one row, which is 0 on an empty table.
   */
  public fun getUnlockedComicsCount(): Query<Long> = Query(1_746_069_880, arrayOf("ComicsEntity"),
      driver, "comicsEntity.sq", "getUnlockedComicsCount",
      "SELECT COUNT(*) FROM ComicsEntity WHERE paid = 0") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Returns the unpaid comic with the highest sort_order; when none is unpaid, the query returns
   * no rows, so executeAsOneOrNull gives null.
   */
  public fun getLastUnlockedComics(): Query<ComicsEntity> = Query(-905_407_021,
      arrayOf("ComicsEntity"), driver, "comicsEntity.sq", "getLastUnlockedComics",
      "SELECT * FROM ComicsEntity WHERE paid = 0 ORDER BY sort_order DESC LIMIT 1") { cursor ->
    mapComic(cursor, ::ComicsEntity)
  }

  /**
   * Columns are read by position, so the mapper's parameter order must match the table's column
   * order; every getter is forced with !!, so a NULL in any column throws.
   */
  private fun <T : Any> mapComic(cursor: SqlCursor, mapper: (
    Long, Long, Boolean, ComicSource, String, String, String, String, String, String, String,
  ) -> T): T = mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getBoolean(2)!!,
      ComicsEntityAdapter.sourceAdapter.decode(cursor.getString(3)!!),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!
    )

  /**
   * The parameters list the en images before the pl ones, but the INSERT names its columns, so
   * each value still lands in its own column.
   */
  public fun insertComic(
    id: Long,
    sort_order: Long,
    paid: Boolean,
    source: ComicSource,
    image_en_thumbnail: String,
    image_en_url: String,
    image_pl_thumbnail: String,
    image_pl_url: String,
    created_at: String,
    updated_at: String,
    texts: String,
  ) {
    // INSERT OR REPLACE deletes a row that clashes on a key and writes a new one, so inserting a
    // comic again also resets paid to the value given; 11 is the number of bound parameters.
    driver.execute(-1_612_230_151,
        """INSERT OR REPLACE INTO ComicsEntity(id,sort_order,paid,source,image_en_thumbnail,image_en_url,image_pl_thumbnail,image_pl_url,created_at,updated_at,texts)
    |VALUES(?,?,?,?,?,?,?,?,?,?,?)""".trimMargin(), 11) {
          bindLong(0, id)
          bindLong(1, sort_order)
          bindBoolean(2, paid)
          // source is stored as the adapter's encoded text, and mapComic decodes it back the same
          // way.
          bindString(3, ComicsEntityAdapter.sourceAdapter.encode(source))
          bindString(4, image_en_thumbnail)
          bindString(5, image_en_url)
          bindString(6, image_pl_thumbnail)
          bindString(7, image_pl_url)
          bindString(8, created_at)
          bindString(9, updated_at)
          bindString(10, texts)
        }
    // Notifies every query that watches ComicsEntity, including the count and the last-unlocked
    // lookup.
    notifyQueries(-1_612_230_151) { emit ->
      emit("ComicsEntity")
    }
  }

  /**
   * When no row has this id, nothing changes and no error is raised.
   */
  public fun updateComic(paid: Boolean, id: Long) {
    driver.execute(-397_604_410, """UPDATE ComicsEntity SET paid = ? WHERE id = ?""", 2) {
          bindBoolean(0, paid)
          bindLong(1, id)
        }
    notifyQueries(-397_604_410) { emit ->
      emit("ComicsEntity")
    }
  }

  /**
   * Every row with this sort_order is updated, so setting paid to false unlocks comics by their
   * position.
   */
  public fun updateComicBySortOrder(paid: Boolean, sort_order: Long) {
    driver.execute(1_021_934_871, """UPDATE ComicsEntity SET paid = ? WHERE sort_order = ?""", 2) {
          bindBoolean(0, paid)
          bindLong(1, sort_order)
        }
    notifyQueries(1_021_934_871) { emit ->
      emit("ComicsEntity")
    }
  }
}

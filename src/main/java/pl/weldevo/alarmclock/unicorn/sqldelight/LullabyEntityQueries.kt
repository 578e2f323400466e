/*
 * Wraps SQL statements on the lullabyEntity table behind typed Kotlin calls, running each through
 * the SqlDriver passed to the constructor. Reads go through getAllLullabies, which returns a Query
 * that maps each cursor row by column position. Writes run at once and then notify listeners
 * registered on lullabyEntity, so any live getAllLullabies query re-executes and sees the change.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class LullabyEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 10, so the mapper's parameter order must match the table's
   * column order. Every column is asserted non-null, so a NULL in the table throws when the row is
   * mapped.
   */
  public fun <T : Any> getAllLullabies(mapper: (
    id: Long,
    sortOrder: Long,
    paid: Boolean,
    name: String,
    squareImageUrl: String,
    squareThumbnailUrl: String,
    panoramicImageUrl: String,
    panoramicThumbnailUrl: String,
    audioUrl: String,
    createdAt: String,
    updatedAt: String,
  ) -> T): Query<T> = Query(-397958070, arrayOf("lullabyEntity"), driver, "lullabyEntity.sq",
      "getAllLullabies", "SELECT * FROM lullabyEntity") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getBoolean(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!
    )
  }

  public fun getAllLullabies(): Query<LullabyEntity> = getAllLullabies { id, sortOrder, paid,
      name, squareImageUrl, squareThumbnailUrl, panoramicImageUrl, panoramicThumbnailUrl, audioUrl,
      createdAt, updatedAt ->
    LullabyEntity(
      id,
      sortOrder,
      paid,
      name,
      squareImageUrl,
      squareThumbnailUrl,
      panoramicImageUrl,
      panoramicThumbnailUrl,
      audioUrl,
      createdAt,
      updatedAt
    )
  }

  /**
   * INSERT OR REPLACE means a row that conflicts with an existing key overwrites that row instead
   * of making the statement fail.
   */
  public fun insertLullaby(
    id: Long?,
    sortOrder: Long,
    paid: Boolean,
    name: String,
    squareImageUrl: String,
    squareThumbnailUrl: String,
    panoramicImageUrl: String,
    panoramicThumbnailUrl: String,
    audioUrl: String,
    createdAt: String,
    updatedAt: String,
  ) {
    driver.execute(-711400802,
        """
        |INSERT OR REPLACE INTO lullabyEntity(id,sortOrder,paid,name,squareImageUrl,squareThumbnailUrl,panoramicImageUrl,panoramicThumbnailUrl,audioUrl,createdAt,updatedAt)
        |VALUES(?,?,?,?,?,?,?,?,?,?,?)
        """.trimMargin(), 11) {
          bindLong(0, id)
          bindLong(1, sortOrder)
          bindBoolean(2, paid)
          bindString(3, name)
          bindString(4, squareImageUrl)
          bindString(5, squareThumbnailUrl)
          bindString(6, panoramicImageUrl)
          bindString(7, panoramicThumbnailUrl)
          bindString(8, audioUrl)
          bindString(9, createdAt)
          bindString(10, updatedAt)
        }
    // This runs after the statement, so listeners on lullabyEntity re-query only once the write
    // has been applied.
    notifyQueries(-711400802) { emit ->
      emit("lullabyEntity")
    }
  }

  public fun deleteLullaby(id: Long) {
    driver.execute(-404665492, """DELETE FROM lullabyEntity WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(-404665492) { emit ->
      emit("lullabyEntity")
    }
  }

  public fun updateLullaby(paid: Boolean, id: Long) {
    driver.execute(-1695843698, """
        |UPDATE lullabyEntity
        |SET
        |    paid = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindBoolean(0, paid)
          bindLong(1, id)
        }
    notifyQueries(-1695843698) { emit ->
      emit("lullabyEntity")
    }
  }

  /**
   * Rows are matched by sortOrder rather than id, so every row sharing that sortOrder is changed.
   * If no row matches, nothing changes, but listeners are still notified.
   */
  public fun updateLullabyBySortOrder(paid: Boolean, sortOrder: Long) {
    driver.execute(823403083, """
        |UPDATE lullabyEntity
        |SET
        |    paid = ?
        |WHERE sortOrder = ?
        """.trimMargin(), 2) {
          bindBoolean(0, paid)
          bindLong(1, sortOrder)
        }
    notifyQueries(823403083) { emit ->
      emit("lullabyEntity")
    }
  }
}

/*
 * Runs the SQL for the melodyEntity table: two reads that turn each row into a value through a
 * caller-supplied mapper, and two writes. Reads return Query objects that read columns by position
 * and decode the category text with the adapter's categoryIdAdapter. Each write runs through the
 * driver and then notifies listeners on "melodyEntity". Both reads listen on that same table, so
 * any live query from this class is told to re-run after a write.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

public class MelodyEntityQueries(
  driver: SqlDriver,
  private val melodyEntityAdapter: MelodyEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position from SELECT *, so the mapper's argument order must match the
   * table's column order, and the non-null asserts make a NULL in any column throw.
   */
  public fun <T : Any> getAllMelodies(mapper: (
    id: Long,
    name: String,
    sortOrder: Long,
    paid: Boolean,
    categoryId: MelodiesCategories,
    audioUrl: String,
  ) -> T): Query<T> = Query(-1_087_783_038, arrayOf("melodyEntity"), driver, "melodyEntity.sq",
      "getAllMelodies", "SELECT * FROM melodyEntity") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getBoolean(3)!!,
      melodyEntityAdapter.categoryIdAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!
    )
  }

  public fun getAllMelodies(): Query<MelodyEntity> = getAllMelodies { id, name, sortOrder, paid,
      categoryId, audioUrl ->
    MelodyEntity(
      id,
      name,
      sortOrder,
      paid,
      categoryId,
      audioUrl
    )
  }

  /**
   * The id is stored in the query object and bound only when the query runs, so each re-run after
   * a notification looks up the same id.
   */
  public fun <T : Any> getMelodyById(id: Long, mapper: (
    id: Long,
    name: String,
    sortOrder: Long,
    paid: Boolean,
    categoryId: MelodiesCategories,
    audioUrl: String,
  ) -> T): Query<T> = GetMelodyByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getBoolean(3)!!,
      melodyEntityAdapter.categoryIdAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!
    )
  }

  public fun getMelodyById(id: Long): Query<MelodyEntity> = getMelodyById(id) { id_, name, sortOrder,
      paid, categoryId, audioUrl ->
    MelodyEntity(
      id_,
      name,
      sortOrder,
      paid,
      categoryId,
      audioUrl
    )
  }

  public fun insertMelody(
    id: Long?,
    name: String,
    sortOder: Long,
    paid: Boolean,
    categoryId: MelodiesCategories,
    audioUrl: String,
  ) {
    // INSERT OR REPLACE rewrites a row that conflicts on a unique constraint instead of failing,
    // and a null id is bound as NULL.
    driver.execute(-48_431_694,
        """
        |INSERT OR REPLACE INTO melodyEntity(id,name, sortOder, paid, categoryId, audioUrl)
        |VALUES(?,?,?,?,?,?)
        """.trimMargin(), 6) {
          bindLong(0, id)
          bindString(1, name)
          bindLong(2, sortOder)
          bindBoolean(3, paid)
          // The category is stored as text, encoded by the same adapter that decodes it on reads.
          bindString(4, melodyEntityAdapter.categoryIdAdapter.encode(categoryId))
          bindString(5, audioUrl)
        }
    notifyQueries(-48_431_694) { emit ->
      emit("melodyEntity")
    }
  }

  /**
   * If no row has the given id, nothing changes, but listeners are still notified.
   */
  public fun updateMelodyPaidStatus(paid: Boolean, id: Long) {
    driver.execute(-1_582_756_032, """
        |UPDATE melodyEntity
        |SET
        |    paid = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindBoolean(0, paid)
          bindLong(1, id)
        }
    notifyQueries(-1_582_756_032) { emit ->
      emit("melodyEntity")
    }
  }

  private inner class GetMelodyByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("melodyEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("melodyEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_899_951_439, """SELECT * FROM melodyEntity
        |WHERE id = ?""".trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "melodyEntity.sq:getMelodyById"
  }
}

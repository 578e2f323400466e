/*
 * Reads and writes rows of the LullabyPaidStatusEntity table through an SQLDelight SqlDriver.
 * getAllRecords builds a Query whose cursor mapper turns each row into a value of the caller's
 * choice, and the no-argument form builds LullabyPaidStatusEntity objects. Each write runs one
 * bound statement under its own fixed identifier, then notifies listeners of that table so
 * observed queries run again.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class LullabiesPaidStatusQueries(driver: SqlDriver) : TransacterImpl(driver) {
  public fun <T : Any> getAllRecords(mapper: (id: Long, sort_order: Long, paidAccess: Boolean) ->
      T): Query<T> = Query(1_590_389_542, arrayOf("LullabyPaidStatusEntity"), driver,
      "lullabiesPaidStatus.sq", "getAllRecords", """SELECT * FROM LullabyPaidStatusEntity""") {
      // Columns are read by position in SELECT * order (id, sort_order, paidAccess), and !! throws
      // if a column returns null.
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getBoolean(2)!!
    )
  }

  public fun getAllRecords(): Query<LullabyPaidStatusEntity> = getAllRecords { id, sort_order,
      paidAccess ->
    LullabyPaidStatusEntity(
      id,
      sort_order,
      paidAccess
    )
  }

  public fun insertRecord(
    id: Long?,
    sort_order: Long,
    paidAccess: Boolean,
  ) {
    // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing; a null
    // id is bound as SQL NULL.
    driver.execute(1_523_554_491,
        """
        |INSERT OR REPLACE INTO LullabyPaidStatusEntity(id,sort_order,paidAccess)
        |VALUES (?,?,?)
        """.trimMargin(), 3) {
          bindLong(0, id)
          bindLong(1, sort_order)
          bindBoolean(2, paidAccess)
        }
    // Runs after the write, so any re-run query sees the new row.
    notifyQueries(1_523_554_491) { emit ->
      emit("LullabyPaidStatusEntity")
    }
  }

  public fun updateRecord(paidAccess: Boolean, id: Long) {
    driver.execute(-170_769_717,
        """
        |UPDATE LullabyPaidStatusEntity
        |SET
        |    paidAccess = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindBoolean(0, paidAccess)
          bindLong(1, id)
        }
    notifyQueries(-170_769_717) { emit ->
      emit("LullabyPaidStatusEntity")
    }
  }

  /**
   * Matches on sort_order rather than id, so every row sharing that sort_order is updated.
   */
  public fun updateRecordBySortOrder(paidAccess: Boolean, sort_order: Long) {
    driver.execute(-923_483_666,
        """
        |UPDATE LullabyPaidStatusEntity
        |SET
        |    paidAccess = ?
        |WHERE sort_order = ?
        """.trimMargin(), 2) {
          bindBoolean(0, paidAccess)
          bindLong(1, sort_order)
        }
    notifyQueries(-923_483_666) { emit ->
      emit("LullabyPaidStatusEntity")
    }
  }
}

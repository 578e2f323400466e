/*
 * Reads and writes rows of the alarmEntity table through a SqlDriver. Enum and list columns are
 * converted to and from strings by the adapters in AlarmEntity.Adapter. Read methods return Query
 * objects whose mapper takes each cursor row column by column and builds either a caller-chosen
 * type or an AlarmEntity. Write methods run one statement and then notify listeners registered on
 * "alarmEntity", so observed queries on that table can refresh. The lookup by id has its own Query
 * subclass because it must bind the id on every execution.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import pl.weldevo.alarmclock.unicorn.data.DayOfWeek
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

/**
 * The adapter is shared by all reads and writes here, so a change to its string encoding affects
 * both stored and decoded values.
 */
public class AlarmEntityQueries(
    driver: SqlDriver,
    private val alarmEntityAdapter: AlarmEntity.Adapter
) : TransacterImpl(driver) {
    /**
     * Cursor indexes 0 to 11 depend on the column order that SELECT * returns, so reordering the
     * table's columns breaks this mapping. Each !! throws if that column holds NULL.
     */
    public fun <T : Any> getAllAlarms(mapper: (
        id: Long,
        title: String,
        millisecondsSinceMidnight: Long,
        isActive: Boolean,
        disableMethod: DisableMethod,
        daysOfWeek: List<DayOfWeek>,
        difficultyLevel: DifficultyLvl,
        melodyId: Long,
        snoozeTime: Long,
        gentleAlarm: Boolean,
        snoozeAlarm: Boolean,
        preAlarm: Boolean,
    ) -> T): Query<T> = Query(-1538181945, arrayOf("alarmEntity"), driver, "alarmEntity.sq", "getAllAlarms", "SELECT * FROM alarmEntity", { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getLong(2)!!,
        cursor.getBoolean(3)!!,
        alarmEntityAdapter.disableMethodAdapter.decode(cursor.getString(4)!!),
        alarmEntityAdapter.daysOfWeekAdapter.decode(cursor.getString(5)!!),
        alarmEntityAdapter.difficultyLevelAdapter.decode(cursor.getString(6)!!),
        cursor.getLong(7)!!,
        cursor.getLong(8)!!,
        cursor.getBoolean(9)!!,
        cursor.getBoolean(10)!!,
        cursor.getBoolean(11)!!,
      )
    }
    )

    /**
     * Passes the twelve decoded values straight into the AlarmEntity constructor, in the same
     * order as the cursor columns.
     */
    public fun getAllAlarms(): Query<AlarmEntity> = getAllAlarms { id, title, millisecondsSinceMidnight, isActive, disableMethod, daysOfWeek, difficultyLevel, melodyId, snoozeTime, gentleAlarm, snoozeAlarm, preAlarm ->
      AlarmEntity(
        id,
        title,
        millisecondsSinceMidnight,
        isActive,
        disableMethod,
        daysOfWeek,
        difficultyLevel,
        melodyId,
        snoozeTime,
        gentleAlarm,
        snoozeAlarm,
        preAlarm
      )
    }

    /**
     * The mapper is identical to the one in getAllAlarms. Only the query object differs, because
     * it filters by the given id.
     */
    public fun <T : Any> getAlarmById(id: Long, mapper: (
        id: Long,
        title: String,
        millisecondsSinceMidnight: Long,
        isActive: Boolean,
        disableMethod: DisableMethod,
        daysOfWeek: List<DayOfWeek>,
        difficultyLevel: DifficultyLvl,
        melodyId: Long,
        snoozeTime: Long,
        gentleAlarm: Boolean,
        snoozeAlarm: Boolean,
        preAlarm: Boolean,
    ) -> T): Query<T> = GetAlarmByIdQuery(id) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getLong(2)!!,
        cursor.getBoolean(3)!!,
        alarmEntityAdapter.disableMethodAdapter.decode(cursor.getString(4)!!),
        alarmEntityAdapter.daysOfWeekAdapter.decode(cursor.getString(5)!!),
        alarmEntityAdapter.difficultyLevelAdapter.decode(cursor.getString(6)!!),
        cursor.getLong(7)!!,
        cursor.getLong(8)!!,
        cursor.getBoolean(9)!!,
        cursor.getBoolean(10)!!,
        cursor.getBoolean(11)!!,
      )
    }

    public fun getAlarmById(id: Long): Query<AlarmEntity> = getAlarmById(id) { id_, title, millisecondsSinceMidnight, isActive, disableMethod, daysOfWeek, difficultyLevel, melodyId, snoozeTime, gentleAlarm, snoozeAlarm, preAlarm ->
      AlarmEntity(
        id_,
        title,
        millisecondsSinceMidnight,
        isActive,
        disableMethod,
        daysOfWeek,
        difficultyLevel,
        melodyId,
        snoozeTime,
        gentleAlarm,
        snoozeAlarm,
        preAlarm
      )
    }

    /**
     * No table names are passed, so this query has no change listeners. The value comes from
     * last_insert_rowid(), which SQLite tracks per connection, so it should run on the same
     * connection right after insertAlarm.
     */
    public fun selectLastInsertRowId(): ExecutableQuery<Long> = Query(-1300313264, driver, "alarmEntity.sq", "selectLastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
      cursor.getLong(0)!!
    }

    public fun insertAlarm(
        id: Long?,
        title: String,
        millisecondsSinceMidnight: Long,
        isActive: Boolean,
        disableMethod: DisableMethod,
        daysOfWeek: List<DayOfWeek>,
        difficultyLevel: DifficultyLvl,
        melodyId: Long,
        snoozeTime: Long,
        gentleAlarm: Boolean,
        snoozeAlarm: Boolean,
        preAlarm: Boolean,
    ) {
      // OR REPLACE means a row that conflicts on a unique key is deleted and replaced, not
      // rejected, so this call also serves as an update.
      driver.execute(404576670, """
          |INSERT OR REPLACE INTO alarmEntity(id,title,millisecondsSinceMidnight,isActive,disableMethod,daysOfWeek,difficultyLevel,melodyId,snoozeTime,gentleAlarm, snoozeAlarm, preAlarm)
          |VALUES(?,?,?,?,?,?,?,?,?,?, ?, ?)
          """.trimMargin(), 12) {
        // A null id binds SQL NULL in place of a number.
        bindLong(0, id)
        bindString(1, title)
        bindLong(2, millisecondsSinceMidnight)
        bindBoolean(3, isActive)
        bindString(4, alarmEntityAdapter.disableMethodAdapter.encode(disableMethod))
        bindString(5, alarmEntityAdapter.daysOfWeekAdapter.encode(daysOfWeek))
        bindString(6, alarmEntityAdapter.difficultyLevelAdapter.encode(difficultyLevel))
        bindLong(7, melodyId)
        bindLong(8, snoozeTime)
        bindBoolean(9, gentleAlarm)
        bindBoolean(10, snoozeAlarm)
        bindBoolean(11, preAlarm)
      }
      // Listeners are notified even when the statement changed nothing.
      notifyQueries(404576670) { emit ->
        emit("alarmEntity")
      }
    }

    /**
     * An id that matches no row deletes nothing and raises no error, but listeners are still
     * notified below.
     */
    public fun deleteAlarm(id: Long) {
      driver.execute(-614097428, """
          |DELETE FROM alarmEntity
          |WHERE id = ?
          """.trimMargin(), 1) {
        bindLong(0, id)
      }
      notifyQueries(-614097428) { emit ->
        emit("alarmEntity")
      }
    }

    /**
     * Inner class, so it uses the enclosing driver. The id is fixed when the query is created.
     */
    private inner class GetAlarmByIdQuery<out T : Any>(
      public val id: Long,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      /**
       * Listens on the whole table, so any write here notifies this query, whatever id it holds.
       */
      override fun addListener(listener: Query.Listener) {
        driver.addListener("alarmEntity", listener = listener)
      }

      override fun removeListener(listener: Query.Listener) {
        driver.removeListener("alarmEntity", listener = listener)
      }

      /**
       * The id is bound again on each execute, so running the query again reads fresh data for the
       * same id.
       */
      override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1307953849, """
      |SELECT * FROM alarmEntity
      |WHERE id = ?
      """.trimMargin(), mapper, 1) {
        bindLong(0, id)
      }

      override fun toString(): String = "alarmEntity.sq:getAlarmById"
    }
}

/*
 * Reads and writes plush rows through a SqlDriver. Each read returns a Query whose mapper turns
 * cursor columns into any caller type, with an overload that builds PlushEntity. Every Query names
 * the tables it depends on. After executing, each write emits the table it changed through
 * notifyQueries, so that Query objects reading that table are told to re-run. Because
 * getActivePlush depends on both tables, every write here notifies it.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class PlushEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 9, following the table's own column order because of SELECT
   * *. Each value is forced non-null with !!, so a NULL in any column throws when that row is
   * mapped.
   */
  public fun <T : Any> getAllPlushies(mapper: (
    id: Long,
    name: String,
    sortOrder: Long,
    paid: Boolean,
    createdAt: String,
    updatedAt: String,
    imageUrl: String,
    imageThumbnail: String,
    image2Url: String,
    image2Thumbnail: String,
  ) -> T): Query<T> = Query(1_612_769_803, arrayOf("plushEntity"), driver, "plushEntity.sq",
      "getAllPlushies", "SELECT * FROM plushEntity") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!
    )
  }

  /**
   * Passes the ten columns straight through, in order, to the PlushEntity constructor.
   */
  public fun getAllPlushies(): Query<PlushEntity> = getAllPlushies { id, name, sortOrder, paid,
      createdAt, updatedAt, imageUrl, imageThumbnail, image2Url, image2Thumbnail ->
    PlushEntity(
      id,
      name,
      sortOrder,
      paid,
      createdAt,
      updatedAt,
      imageUrl,
      imageThumbnail,
      image2Url,
      image2Thumbnail
    )
  }

  /**
   * The inner join yields no rows when ActivePlushEntity is empty. Otherwise it yields one row for
   * each ActivePlushEntity row whose activePlushID matches a plush id.
   */
  public fun <T : Any> getActivePlush(mapper: (
    id: Long,
    name: String,
    sortOrder: Long,
    paid: Boolean,
    createdAt: String,
    updatedAt: String,
    imageUrl: String,
    imageThumbnail: String,
    image2Url: String,
    image2Thumbnail: String,
  ) -> T): Query<T> = Query(-2_072_880_663, arrayOf("plushEntity", "ActivePlushEntity"), driver,
      "plushEntity.sq", "getActivePlush",
      """
  |SELECT p.*
  |FROM ActivePlushEntity a
  |JOIN plushEntity p ON a.activePlushID = p.id
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getBoolean(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!
    )
  }

  public fun getActivePlush(): Query<PlushEntity> = getActivePlush { id, name, sortOrder, paid,
      createdAt, updatedAt, imageUrl, imageThumbnail, image2Url, image2Thumbnail ->
    PlushEntity(
      id,
      name,
      sortOrder,
      paid,
      createdAt,
      updatedAt,
      imageUrl,
      imageThumbnail,
      image2Url,
      image2Thumbnail
    )
  }

  public fun insertPlush(
    id: Long?,
    name: String,
    sortOrder: Long,
    paid: Boolean,
    createdAt: String,
    updatedAt: String,
    imageUrl: String,
    imageThumbnail: String,
    image2Url: String,
    image2Thumbnail: String,
  ) {
    // INSERT OR REPLACE swaps out an existing row that has the same id as a whole, rather than
    // failing on the clash.
    driver.execute(-1_906_245_186,
        """INSERT OR REPLACE INTO plushEntity(id,name,sortOrder,paid,createdAt,updatedAt,imageUrl,imageThumbnail,image2Url,image2Thumbnail)
  |VALUES(?,?,?,?,?,?,?,?,?,?)""".trimMargin(), 10) {
          bindLong(0, id)
          bindString(1, name)
          bindLong(2, sortOrder)
          bindBoolean(3, paid)
          bindString(4, createdAt)
          bindString(5, updatedAt)
          bindString(6, imageUrl)
          bindString(7, imageThumbnail)
          bindString(8, image2Url)
          bindString(9, image2Thumbnail)
        }
    // Only plushEntity is emitted, yet getActivePlush also depends on it, so both read queries
    // re-run.
    notifyQueries(-1_906_245_186) { emit ->
      emit("plushEntity")
    }
  }

  /**
   * If no row has this id, nothing changes, but listeners are still notified.
   */
  public fun updatePlushPaidStatus(paid: Boolean, id: Long) {
    driver.execute(1_055_049_260,
        """UPDATE plushEntity
  |SET
  |    paid = ?
  |WHERE id = ?""".trimMargin(), 2) {
          bindBoolean(0, paid)
          bindLong(1, id)
        }
    notifyQueries(1_055_049_260) { emit ->
      emit("plushEntity")
    }
  }

  /**
   * Reusing the same id replaces that row, keeping a single pointer. The emit below reaches
   * getActivePlush but not getAllPlushies.
   */
  public fun updateActivePlush(id: Long?, activePlushID: Long) {
    driver.execute(1_990_238_792,
        """INSERT OR REPLACE INTO ActivePlushEntity(id,activePlushID)
  |VALUES(?,?)""".trimMargin(), 2) {
          bindLong(0, id)
          bindLong(1, activePlushID)
        }
    notifyQueries(1_990_238_792) { emit ->
      emit("ActivePlushEntity")
    }
  }
}

/*
 * Room access to cached billing purchases in the CachedPurchase table, where billing Purchase
 * objects are wrapped as CachedPurchase rows on insert and read back as a list or Flow.
 */
package pl.weldevo.gms.payments

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow

@Dao
interface PurchaseDao {
    /**
     * REPLACE makes a row whose key already exists overwrite the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(purchase: CachedPurchase)

    // Caches each purchase one by one
    suspend fun insert(purchases: Array<Purchase>) =
        purchases.forEach { insert(CachedPurchase(it)) }

    @Delete
    suspend fun delete(purchases: Array<CachedPurchase>): Void?

    @Delete
    suspend fun delete(purchase: Purchase)

    @Query("DELETE FROM CachedPurchase")
    suspend fun deleteAll()

    /**
     * Room re-emits on this Flow whenever the CachedPurchase table changes.
     */
    @Query("SELECT * FROM CachedPurchase")
    fun getPurchasesFlow(): Flow<List<CachedPurchase>>

    @Query("SELECT * FROM CachedPurchase")
    fun getPurchasesList(): List<CachedPurchase>

    @Query("SELECT * FROM CachedPurchase WHERE originalJson LIKE :purchase LIMIT 1")
    suspend fun get(purchase: Purchase): CachedPurchase
}

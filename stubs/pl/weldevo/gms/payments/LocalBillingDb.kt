// Stand-in for the billing module's purchase cache database: an in-memory PurchaseDao, empty unless a test inserts a purchase.
package pl.weldevo.gms.payments

import android.app.Application
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LocalBillingDb private constructor() {
    private val purchases = MutableStateFlow<List<CachedPurchase>>(emptyList())

    private val purchaseDao = object : PurchaseDao {
        override suspend fun insert(purchase: CachedPurchase) =
            purchases.update { list -> list.filter { it.data.originalJson != purchase.data.originalJson } + purchase }

        override suspend fun delete(purchases: Array<CachedPurchase>): Void? {
            this@LocalBillingDb.purchases.update { list -> list - purchases.toSet() }
            return null
        }

        override suspend fun delete(purchase: Purchase) =
            purchases.update { list -> list.filter { it.data.originalJson != purchase.originalJson } }

        override suspend fun deleteAll() = purchases.update { emptyList() }

        override fun getPurchasesFlow(): Flow<List<CachedPurchase>> = purchases

        override fun getPurchasesList(): List<CachedPurchase> = purchases.value

        override suspend fun get(purchase: Purchase): CachedPurchase =
            purchases.value.first { it.data.originalJson == purchase.originalJson }
    }

    fun purchaseDao(): PurchaseDao = purchaseDao

    companion object {
        @Volatile
        private var instance: LocalBillingDb? = null

        fun getInstance(app: Application): LocalBillingDb =
            instance ?: synchronized(this) { instance ?: LocalBillingDb().also { instance = it } }
    }
}

/*
 * Derives premium state from purchases cached in the billing library's local database, matched
 * against product IDs passed in.
 */
package pl.weldevo.alarmclock.unicorn.android.core.database

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.gms.payments.LocalBillingDb

/**
 * If the product list is empty, or no purchases are cached, premiumActive emits false.
 */
class PaymentsRepo(
    application: Application,
    noAdsInAppSkuList: List<String>
) :IPaymentsRepo{

    /**
     * premiumActive's initializer reads this delegate, so the instance is obtained during
     * construction.
     */
    private val localCacheBillingClient: LocalBillingDb by lazy {
        LocalBillingDb.getInstance(application)
    }

    // Premium is active when any cached purchase contains one of the no-ads products
    override val premiumActive: Flow<Boolean> = localCacheBillingClient.purchaseDao().getPurchasesFlow().map { purchases ->
        purchases.any { purchase ->
            purchase.data.products.any { it in noAdsInAppSkuList }
        }
    }
}

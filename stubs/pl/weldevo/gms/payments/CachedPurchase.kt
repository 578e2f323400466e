// Stand-in for the billing module's cached purchase row (see LocalBillingDb).
package pl.weldevo.gms.payments

import com.android.billingclient.api.Purchase

data class CachedPurchase(val data: Purchase)

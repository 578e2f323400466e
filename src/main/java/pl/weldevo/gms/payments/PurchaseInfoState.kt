/*
 * Sealed states for loading billing purchases: Processed, OneLoaded and BothLoaded carry purchase
 * lists, while Started and NotStarted hold an empty list.
 */
package pl.weldevo.gms.payments

import com.android.billingclient.api.Purchase

sealed class PurchaseInfoState constructor(val purchases: List<Purchase> = emptyList()) {
    /**
     * Started, OneLoaded and BothLoaded all count as running.
     */
    fun isNotRunning() = this is NotStarted || this is Processed
    object Started : PurchaseInfoState()
    class Processed(purchases: List<Purchase>) : PurchaseInfoState(purchases)
    class OneLoaded(purchases: List<Purchase>) : PurchaseInfoState(purchases)
    class BothLoaded(purchases: List<Purchase>) : PurchaseInfoState(purchases)
    object NotStarted : PurchaseInfoState()
}

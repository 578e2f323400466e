/*
 * Sealed states for loading billing product details: OneLoaded and BothLoaded carry the loaded
 * list, while Started and NotStarted expose an empty list.
 */
package pl.weldevo.gms.payments

import com.android.billingclient.api.ProductDetails

sealed class ProductDetailsInfoState(val productDetails: List<ProductDetails> = emptyList()) {
    object Started : ProductDetailsInfoState()
    class OneLoaded(purchases: List<ProductDetails>) : ProductDetailsInfoState(purchases)
    class BothLoaded(purchases: List<ProductDetails>) : ProductDetailsInfoState(purchases)
    object NotStarted : ProductDetailsInfoState()
}

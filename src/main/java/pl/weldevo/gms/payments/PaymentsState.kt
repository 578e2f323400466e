/*
 * Pairs product-details and purchase loading states, each defaulting to NotStarted.
 */
package pl.weldevo.gms.payments

data class PaymentsState(
    val productDetailsInfoState: ProductDetailsInfoState = ProductDetailsInfoState.NotStarted,
    val purchaseInfoState: PurchaseInfoState = PurchaseInfoState.NotStarted
)

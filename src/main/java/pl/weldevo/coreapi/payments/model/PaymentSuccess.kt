/*
 * A payment event reporting that the purchase identified by sku succeeded.
 */
package pl.weldevo.coreapi.payments.model

data class PaymentSuccess(
    val sku: String
): PaymentEvent()

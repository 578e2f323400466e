/*
 * A payment event reporting that the purchase identified by sku was restored.
 */
package pl.weldevo.coreapi.payments.model

data class PaymentRestored(
    val sku: String
): PaymentEvent()

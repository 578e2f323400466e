/*
 * A payment failure event carrying a readable message and its category.
 */
package pl.weldevo.coreapi.payments.model

data class PaymentError(
    val errorMessage: String,
    val errorType: PaymentErrorType
): PaymentEvent()

/*
 * Sealed root of payment events, so a when over its subclasses can be exhaustive.
 */
package pl.weldevo.coreapi.payments.model

sealed class PaymentEvent

package pl.weldevo.coreapi.payments.model

/**
 * A product as the store lists it; price is the formatted price, null until the store reports one.
 */
data class ProductPrice(
    val productId: String,
    val price: String?
)

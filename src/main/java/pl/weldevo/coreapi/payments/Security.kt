package pl.weldevo.coreapi.payments

/**
 * Security-related methods.
 */
class Security {
    companion object {
        const val BASE_64_ENCODED_PUBLIC_KEY = ""

        /**
         * Purchase check; no signature verification is performed, always returns true.
         */
        fun verifyPurchase(
            base64PublicKey: String,
            signedData: String,
            signature: String
        ): Boolean {
            return true
        }
    }
}

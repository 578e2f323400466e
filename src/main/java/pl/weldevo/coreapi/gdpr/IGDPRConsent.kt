/*
 * Consent API in which each request method reports back through a callback; the display strings
 * come from IGDPRTexts.
 */
package pl.weldevo.coreapi.gdpr

interface IGDPRConsent : IGDPRTexts {
    fun requestGDPRLocation(onGdprStatus: (CheckGDPRLocationStatus) -> Unit)
    fun loadGdpr(onLoadSuccess: (Boolean) -> Unit)
    fun showGdpr(gdprResult: (AdConsentStatus) -> Unit)
    fun saveAdConsentStatus(adConsentStatus: AdConsentStatus)
}

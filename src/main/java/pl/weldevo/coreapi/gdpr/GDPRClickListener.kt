/*
 * Two callbacks: consent acceptance with a personalized-ads flag, and a pay click.
 */
package pl.weldevo.coreapi.gdpr

interface GDPRClickListener {
    fun onConsentAccepted(personalizedAds: Boolean)
    fun clickPay()
}

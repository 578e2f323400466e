// Stand-in for the ad-consent (GDPR) module, part of the ad service that is not rebuilt here:
// it reports a location outside the EU, so no consent form is ever needed or shown.
package pl.weldevo.gms.gdpr

import android.app.Activity
import pl.weldevo.coreapi.gdpr.AdConsentStatus
import pl.weldevo.coreapi.gdpr.CheckGDPRLocationStatus
import pl.weldevo.coreapi.gdpr.IGDPRConsent

class GDPRConsentImpl(activity: Activity) : IGDPRConsent {
    override val text1: String = ""
    override val text2: String = ""
    override val text3: String = ""
    override val text4: String = ""
    override val text5: String = ""
    override val textPolicy1: String = ""
    override val textPolicy2: String = ""

    override fun requestGDPRLocation(onGdprStatus: (CheckGDPRLocationStatus) -> Unit) =
        onGdprStatus(CheckGDPRLocationStatus.NON_UE)

    override fun loadGdpr(onLoadSuccess: (Boolean) -> Unit) = onLoadSuccess(false)

    override fun showGdpr(gdprResult: (AdConsentStatus) -> Unit) = gdprResult(AdConsentStatus.PERSONALIZED_NON_UE)

    override fun saveAdConsentStatus(adConsentStatus: AdConsentStatus) {}
}

/*
 * One view model contract merging payments, ads, network, consent and configuration, plus start
 * and ads-preference reset.
 */
package pl.weldevo.coreapi.main

import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.gdpr.IGDPRConsent
import pl.weldevo.coreapi.network.INetworkStatus
import pl.weldevo.coreapi.payments.IPayments

interface ICoreMainVM : IPayments, IAds, INetworkStatus, IGDPRConsent, IAppConfig {
    fun start()
    fun resetAdsPreferences()
}

/*
 * Extends ViewModelProvider.Factory with read-only access to the consent, configuration, payments,
 * ads and network services and to the main activity as ICoreMainActivity.
 */
package pl.weldevo.coreapi.main

import androidx.lifecycle.ViewModelProvider
import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.gdpr.IGDPRConsent
import pl.weldevo.coreapi.network.INetworkStatus
import pl.weldevo.coreapi.payments.IPayments

interface ICoreViewModelsFactory : ViewModelProvider.Factory {
    val gdprConsent: IGDPRConsent
    val appConfig: IAppConfig
    val payments: IPayments
    val ads: IAds
    val networkStatus: INetworkStatus
    val coreMainActivity: ICoreMainActivity
}

/*
 * Supplies the base view-model factory with its ads, consent and payment services, each resolved
 * from the activity's Koin scope on every property read, and with the fixed weldevoApiConfig.
 */
package pl.weldevo.alarmclock.unicorn.android

import org.koin.android.ext.android.getKoinScope
import pl.weldevo.alarmclock.unicorn.android.core.di.weldevoApiConfig
import pl.weldevo.core.main.CoreViewModelsFactory
import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.gdpr.IGDPRConsent
import pl.weldevo.coreapi.main.IAppConfig
import pl.weldevo.coreapi.payments.IPayments

class MainActivityViewModelFactory(private val activity: MainActivity) :
    CoreViewModelsFactory(activity) {
    override val ads: IAds
        get() = activity.getKoinScope().get()

    override val gdprConsent: IGDPRConsent
        get() = activity.getKoinScope().get()

    override val payments: IPayments
        get() = activity.getKoinScope().get()

    /**
     * Unlike the three getters above, this is read once, when the factory is constructed.
     */
    override val appConfig: IAppConfig = weldevoApiConfig
}

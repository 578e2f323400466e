/*
 * Declares the Koin module that wires app-wide singletons and MainActivity-scoped ad, consent and
 * payment services, which share one SKU list and one app config. The presentation services are
 * created per MainActivity scope and take the activity from that scope, so they resolve only once
 * such a scope exists.
 */
package pl.weldevo.alarmclock.unicorn.android.core.di

import org.koin.core.module.Module
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.core.database.IPaymentsRepo
import pl.weldevo.alarmclock.unicorn.android.core.database.PaymentsRepo
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProviderImpl
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.IVibrateService
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.VibrateServiceImpl
import pl.weldevo.core.config.AppConfig
import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.gdpr.IGDPRConsent
import pl.weldevo.coreapi.main.IAppConfig
import pl.weldevo.coreapi.main.Store
import pl.weldevo.coreapi.payments.IPayments
import pl.weldevo.gms.ads.AdMobAds
import pl.weldevo.gms.gdpr.GDPRConsentImpl
import pl.weldevo.gms.payments.GMSPayments

const val premiumSku = "pl.weldevo.unicornalarm.premium"

/**
 * A single config instance, shared by AdMobAds and GMSPayments in every activity scope.
 */
val weldevoApiConfig: IAppConfig = AppConfig(
    bannerAdUnitIdRes = "BANNER_AD_UNIT_ID",
    interstitialAdUnitIdRes = "INTERSTITIAL_AD_UNIT_ID",
    rewardVideoAdUnitIdRes = "REWARD_VIDEO_AD_UNIT_ID",
    store = Store.GOOGLE_PLAY,
    testDevices = listOf("548AFF44F07791796C9937E2FAC51886", "1E12824BD2363F4121C8F38AC5AD7D27"),
    inDebugMode = false
)

/**
 * A single-entry list holding premiumSku, passed to both PaymentsRepo and GMSPayments so that both
 * work from the same SKUs.
 */
val noAdsInAppSkuList: List<String> = listOf(premiumSku)

val apiModule: Module = module {

    // -- CORE SECTION --
    single<NetworkStateProvider> { NetworkStateProviderImpl(get()) }
    single<IVibrateService> { VibrateServiceImpl(get()) }
    single<IPaymentsRepo> {
        PaymentsRepo(
            get(),
            noAdsInAppSkuList
        )
    }

    // -- PRESENTATION SECTION --
    scope<MainActivity> {
        scoped<IAds> { AdMobAds(get<MainActivity>(), weldevoApiConfig) }
        scoped<IGDPRConsent> { GDPRConsentImpl(get<MainActivity>()) }
        scoped<IPayments> {
            // The same list fills both of the SKU-list parameters that GMSPayments takes.
            GMSPayments(
                get<MainActivity>(),
                noAdsInAppSkuList,
                noAdsInAppSkuList,
                appConfig = weldevoApiConfig
            )
        }
    }
}

package pl.weldevo.core.config

import pl.weldevo.coreapi.main.IAppConfig
import pl.weldevo.coreapi.main.Store

/**
 * The ad unit values are resource names; donate and flexible update keep the library defaults.
 */
data class AppConfig(
    val bannerAdUnitIdRes: String,
    val interstitialAdUnitIdRes: String,
    val rewardVideoAdUnitIdRes: String,
    override val store: Store,
    val testDevices: List<String>,
    override val inDebugMode: Boolean,
    override val donateActive: Boolean = false,
    override val isNoAdsAvailable: Boolean = true,
    override val daysForFlexibleUpdate: Int = IAppConfig.DEFAULT_DAYS_FOR_FLEXIBLE_UPDATE
) : IAppConfig

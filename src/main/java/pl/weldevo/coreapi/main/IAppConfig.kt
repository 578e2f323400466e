/*
 * App settings combining splash and ads configuration, redeclaring inDebugMode and
 * isNoAdsAvailable with override.
 */
package pl.weldevo.coreapi.main

import pl.weldevo.coreapi.ads.IAdsConfig
import pl.weldevo.coreapi.splash.ISplashConfig

interface IAppConfig : ISplashConfig, IAdsConfig {
    val donateActive: Boolean
    override val inDebugMode: Boolean
    val store: Store
    override val isNoAdsAvailable: Boolean
    val daysForFlexibleUpdate: Int

    companion object {
        /**
         * Fallback for daysForFlexibleUpdate; the interface itself never applies it.
         */
        const val DEFAULT_DAYS_FOR_FLEXIBLE_UPDATE = 3
    }
}

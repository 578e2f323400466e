/*
 * Two flags that configure the ad code: debug mode and no-ads availability.
 */
package pl.weldevo.coreapi.ads

interface IAdsConfig {
    val inDebugMode: Boolean
    val isNoAdsAvailable: Boolean
}

package pl.weldevo.coreapi.ads

/**
 * IAds exposes its interstitial through this interface.
 */
interface OnSplashAd {
    /**
     * Shows the interstitial if one is ready; onDone runs once it is closed or was not shown.
     */
    fun showIfCanBeShowed(onDone: () -> Unit)
}

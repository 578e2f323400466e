package pl.weldevo.coreapi.ads

/**
 * The ad formats the app shows; the payments API delegates beside it, so both declare packageName.
 */
interface IAds {
    val rewardedAd: IRewardedAd
    /**
     * The interstitial is exposed through OnSplashAd.
     */
    val interstitialAd: OnSplashAd
    val bannerAd: IBannerAd
    /**
     * Same name and type as in IPayments, so one class can implement both.
     */
    val packageName: String
}

// Stand-in for the AdMob ads module (an ad service is not rebuilt here): every ad completes at once,
// a rewarded ad reports the reward, an interstitial calls its done callback, and the banner keeps its height.
package pl.weldevo.gms.ads

import android.app.Activity
import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.ads.IBannerAd
import pl.weldevo.coreapi.ads.IRewardedAd
import pl.weldevo.coreapi.ads.OnSplashAd
import pl.weldevo.coreapi.main.IAppConfig

class AdMobAds(activity: Activity, config: IAppConfig) : IAds {
    override val packageName: String = activity.packageName

    override val rewardedAd: IRewardedAd = object : IRewardedAd {
        override fun showRewardedAd(onResult: (Boolean) -> Unit) = onResult(true)
    }

    override val interstitialAd: OnSplashAd = object : OnSplashAd {
        override fun showIfCanBeShowed(onDone: () -> Unit) = onDone()
    }

    /**
     * A standard 50 dp banner.
     */
    override val bannerAd: IBannerAd = object : IBannerAd {
        override val heightInPixels: Int = (50 * activity.resources.displayMetrics.density).toInt()
    }
}

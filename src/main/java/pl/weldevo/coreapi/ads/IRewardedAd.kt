package pl.weldevo.coreapi.ads

/**
 * A false result means the user earned no reward.
 */
interface IRewardedAd {
    /**
     * Reports whether the user earned the reward.
     */
    fun showRewardedAd(onResult: (Boolean) -> Unit)
}

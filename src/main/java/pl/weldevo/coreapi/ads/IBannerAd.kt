/*
 * The banner's size as the layout needs it: its height, in pixels.
 */
package pl.weldevo.coreapi.ads

interface IBannerAd {
    val heightInPixels: Int
}

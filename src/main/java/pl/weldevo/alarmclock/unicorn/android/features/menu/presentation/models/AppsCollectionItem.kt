/*
 * Holds one listed app's display data and turns its relative icon path into an Android asset URI.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models

import androidx.compose.ui.graphics.Color

data class AppsCollectionItem(
    val id: Int,
    val appName: String,
    val appColor: Color,
    val storeAppIcon: String,
    val storeLink: String,
    val carouselGraphics: List<String>,
) {
    private val assetPath = "file:///android_asset/"
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    val appIconPath = assetPath + storeAppIcon
}

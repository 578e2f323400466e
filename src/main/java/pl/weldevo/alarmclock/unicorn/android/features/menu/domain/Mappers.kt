/*
 * Converts JSON-decoded app entries into presentation items, parsing each hex color string into a
 * Compose color.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.domain

import androidx.compose.ui.graphics.Color
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.model.AppsCollectionItemFromJson
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem

fun String.colorHexToColor(): Color {
    // Strips every # and parses the rest as base 16, so "#FF112233" yields 0xFF112233, read as
    // ARGB; non-hex text throws NumberFormatException.
    return Color(this.replace("#", "").toLong(16))
}

fun List<AppsCollectionItemFromJson>.asAppsCollectionItemsList(): List<AppsCollectionItem> {
    return this.map { appsCollectionItemFromJson ->
        appsCollectionItemFromJson.asAppsCollectionItem()
    }
}

/**
 * Copies every field except colorHex, which is parsed into appColor.
 */
fun AppsCollectionItemFromJson.asAppsCollectionItem(): AppsCollectionItem {
    return AppsCollectionItem(
        id = this.id,
        appName = this.appName,
        storeAppIcon = this.storeAppIcon,
        appColor = this.colorHex.colorHexToColor(),
        carouselGraphics = this.carouselGraphics,
        storeLink = this.storeLink
    )
}

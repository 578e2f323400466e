/*
 * Provides a fixed sample AppsCollectionItem with asset-relative paths for one icon and six
 * carousel images, ready to fill an apps list.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.mock

import androidx.compose.ui.graphics.Color
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem

/**
 * Paths are relative, so appIconPath on this value prefixes the icon path with the asset folder
 * URI.
 */
val appsCollectionItemMock = AppsCollectionItem(
    id = 0,
    appName = "Unicorn Calculator",
    appColor = Color(0xFFFFAEEE),
    storeAppIcon = "moreapps/ic/ic_calculator.webp",
    storeLink = "pl.weldevo.calculator.unicorn",
    carouselGraphics = listOf(
        "moreapps/calculator/1.webp",
        "moreapps/calculator/2.webp",
        "moreapps/calculator/3.webp",
        "moreapps/calculator/4.webp",
        "moreapps/calculator/5.webp",
        "moreapps/calculator/6.webp",
    )
)

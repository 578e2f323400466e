/*
 * Builds a full-screen background from a base image layer with an interactive layer above it. Both
 * layers share one set of navigation and dialog callbacks, the style set, the home state and the
 * premium flag. The public entry point fills in defaults and hands everything to the UI function,
 * which stacks the two layers in a Box. A preview renders it with mock home data.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundImages
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.uistates.HomeScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.mock.appsCollectionItemMock
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem
import pl.weldevo.alarmclock.unicorn.android.features.plushies.plushModelMock

/**
 * Every argument is passed by position to ScreenBackgroundUI, whose parameter order differs
 * because styleSet comes second, so any change to either signature must keep this call in step.
 * Several lambdas share the type () -> Unit, so a swapped position would still compile.
 */
@Composable
fun ScreenBackground(
    showHomeButtons: Boolean = false,
    closeUnicornDialog: () -> Unit = { },
    openUnicornDialog: () -> Unit = { },
    goToAlarms: (() -> Unit)? = null,
    goToComics: (() -> Unit)? = null,
    goToLullabies: (() -> Unit)? = null,
    goToPlushies: () -> Unit = { },
    goToExternalApp: (AppsCollectionItem) -> Unit = { },
    styleSet: BackgroundStyleSet = BackgroundStyle.night,
    homeUiState: HomeScreenState? = null,
    isPremium: Boolean = false,
) = ScreenBackgroundUI(
    showHomeButtons,
    styleSet,
    closeUnicornDialog,
    openUnicornDialog,
    goToAlarms,
    goToComics,
    goToLullabies,
    goToPlushies,
    goToExternalApp,
    homeUiState,
    isPremium
)

/**
 * homeUiState and isPremium have no defaults here, so callers must supply them; ScreenBackground
 * supplies null and false.
 */
@Composable
fun ScreenBackgroundUI(
    showHomeButtons: Boolean = false,
    styleSet: BackgroundStyleSet = BackgroundStyle.night,
    closeUnicornDialog: () -> Unit = { },
    openUnicornDialog: () -> Unit = { },
    goToAlarms: (() -> Unit)? = null,
    goToComics: (() -> Unit)? = null,
    goToLullabies: (() -> Unit)? = null,
    goToPlushies: () -> Unit = { },
    goToExternalApp: (AppsCollectionItem) -> Unit = { },
    homeUiState: HomeScreenState?,
    isPremium: Boolean,
) = Box(
    modifier = Modifier.fillMaxSize()
) {
    // Box draws its children in order, so the images come first and sit beneath BackgroundLayers;
    // swapping these two calls would hide the layers.
    BackgroundImages(isPremium)
    // Gets the same isPremium as the images, so both layers follow one flag.
    BackgroundLayers(
        showHomeButtons,
        styleSet,
        closeUnicornDialog,
        openUnicornDialog,
        goToAlarms,
        goToComics,
        goToLullabies,
        goToPlushies,
        goToExternalApp,
        homeUiState,
        isPremium
    )
}

/**
 * isPremium is true both inside the Success state and as the separate argument, so the two
 * readings of the flag agree.
 */
@UtilityPreviews
@Composable
fun ScreenBackgroundPreview() = ScreenBackgroundUI(
    homeUiState = HomeScreenState.Success(
        activePlush = plushModelMock,
        isPremium = true,
        isPremiumButtonActive = false,
        appsCollectionItem = appsCollectionItemMock
    ), isPremium = true
)

/*
 * Builds the plushies room screen. PlushiesScreen reads UI state and the background style from a
 * Koin view model and turns user actions into navigation routes. PlushiesScreenUI derives the
 * layout ratios and a status-bar offset, then passes nine layers to PlushiesLayoutPolicy inside a
 * white Scaffold, with the top app bar drawn above them.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.components.picker.dpToPx
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundBlendLayers
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundWallGlow
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.helpers.plushiesBgTopRatio
import pl.weldevo.alarmclock.unicorn.android.features.plushies.plushModelsMock
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesBackgroundImages
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesBookstand
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesCarpet
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesFlower1
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesFlower2
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesFrontLayer
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesPicture
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
internal fun PlushiesScreen(navController: NavHostController) {
    // Both flows are collected as Compose state, so new emissions recompose the UI with the latest
    // values.
    val model: PlushiesScreenViewModel = koinViewModel()
    PlushiesScreenUI(
        uiState = model.viewState.collectAsState().value,
        styleSet = model.appViewState.collectAsState().value.backgroundStyle,
        navigationOnClick = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else navController.navigate(
                "HomeScreen"
            )
        },
        premiumButtonOnClick = {
            navController.navigate("PremiumScreen")
        },
        onPlushClicked = { navController.navigate("PlushiesDetailsScreen/plushId=${it.sortOrder}") }
    )
}

@Composable
fun PlushiesScreenUI(
    uiState: PlushiesScreenUIState,
    styleSet: BackgroundStyleSet,
    navigationOnClick: () -> Unit = {},
    premiumButtonOnClick: () -> Unit = {},
    onPlushClicked: (PlushModel) -> Unit = {},
) {
    // The background's top ratio depends on isPremium through the withStatusBar flag.
    val topRatio = plushiesBgTopRatio(withStatusBar = uiState.isPremium)

    // The status-bar top inset is converted to pixels so the glow layer starts just below the
    // status bar.
    val glowY = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().dpToPx().toInt()
    val wide = isWideScreen()
    // Wide screens use smaller ratios. On a narrow 360 px width, flower1 rises about 31 px above
    // the bookstand and flower2 about 52 px.
    val flower1YRatio = if (wide) 0.07194245f else 0.08611111f
    val flower2YRatio = if (wide) 0.12470024f else 0.14444445f

    Scaffold(
        backgroundColor = Color.White,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Keying on all four inputs keeps the same policy instance across recompositions, and
            // a new one is created only when one of the inputs changes.
            val layoutPolicy = remember(topRatio, flower1YRatio, flower2YRatio, glowY) {
                PlushiesLayoutPolicy(topRatio, flower1YRatio, flower2YRatio, glowY)
            }
            // The content order must match the fixed indices that PlushiesLayoutPolicy reads.
            Layout(
                content = {
                    PlushiesBackgroundImages(isPremium = uiState.isPremium)
                    BackgroundWallGlow()
                    PlushiesPicture()
                    PlushiesCarpet()
                    PlushiesFlower1()
                    PlushiesFlower2()
                    PlushiesBookstand()
                    BackgroundBlendLayers(styleSet)
                    val plushies =
                        if (uiState is PlushiesScreenUIState.Success) uiState.plushies else emptyList()
                    PlushiesFrontLayer(entries = plushies, onPlushClicked = { onPlushClicked(it) })
                },
                measurePolicy = layoutPolicy
            )
            // The app bar comes after Layout in the Box, so it is drawn on top of every room
            // layer.
            CustomTopAppBar(
                title = stringResource(id = R.string.plushies),
                isPremiumButtonActive = uiState.isPremiumButtonActive,
                showPremiumButton = !uiState.isPremium,
                navigationOnClick = navigationOnClick,
                premiumButtonOnClick = premiumButtonOnClick,
            )
        }
    }
}

@Preview
@Composable
fun PlushiesScreenPreview() {
    // The preview uses mock plushies in a Success state with the night background, so every layer
    // renders.
    PlushiesScreenUI(
        uiState = PlushiesScreenUIState.Success(plushies = plushModelsMock, false, false),
        styleSet = BackgroundStyle.night,
    )
}

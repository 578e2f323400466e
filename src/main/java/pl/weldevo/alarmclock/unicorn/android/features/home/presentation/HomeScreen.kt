/*
 * Builds the home screen. HomeScreen gets its state from HomeViewModel and LullabiesViewModel
 * through Koin, turns navigation and player actions into callbacks, and passes everything to the
 * stateless HomeScreenUI. Every navigation callback first plays the go-to-screen sound effect. For
 * non-premium users, the plushies and menu routes are opened only through the interstitial ad's
 * callback. HomeScreenUI stacks the scene background and the top app bar in a Scaffold, and two
 * previews render it with mock data on a phone and a tablet.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.models.FloatingPlayerState
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.EffectsPlayerAction
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.playSoundOnGoToScreen
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.IVibrateService
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.VibrationType
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.LullabiesViewModel
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers.noRippleClickable
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.uistates.HomeScreenState
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.viewmodels.HomeViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.mock.appsCollectionItemMock
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem
import pl.weldevo.alarmclock.unicorn.android.features.plushies.plushModelMock
import pl.weldevo.coreapi.ads.OnSplashAd
import unnamed.weldevoApi

@Composable
fun HomeScreen(navController: NavController? = null) {
    val homeViewModel: HomeViewModel = koinViewModel()
    val koin = GlobalContext.get()

    // Keyed on the Koin root scope, so the sound player is looked up once and reused across
    // recompositions unless that scope object changes.
    val player: IEffectsSoundPlayer = remember(koin.scopeRegistry.rootScope) {
        koin.get<IEffectsSoundPlayer>()
    }
    // Reading .value here makes the whole screen recompose on each new home state. appState stays
    // a State and is only read where styleSet is passed.
    val state = homeViewModel.viewState.collectAsState().value
    val appState = homeViewModel.appViewState.collectAsState()
    val viewModel2: LullabiesViewModel = koinViewModel()

    // The navigation decisions below take isPremium from the lullabies state. HomeScreenUI uses
    // uiState.isPremium for its buttons, so the two flags can disagree.
    val state2 = viewModel2.viewState.collectAsState().value
    val currentPlayerState = state2.playerState
    // The ad object is fetched again on every recomposition. Nothing is remembered here.
    val onSplashAd: OnSplashAd = weldevoApi().interstitialAd

    val vibrateService: IVibrateService = koinInject()

    HomeScreenUI(uiState = state,
        closeUnicornDialog = {
            homeViewModel.closeUnicornDialog()
        },
        openUnicornDialog = {
            homeViewModel.openUnicornDialogIfPossible {
                // The save sound is handed over as a callback, so it plays only if the view model
                // decides to run it.
                player.dispatch(EffectsPlayerAction.PlaySound(R.raw.save))
            }
        },
        goToAlarms = {
            player.playSoundOnGoToScreen()
            navController?.navigate("AlarmsListScreen")
        },
        goToComics = {
            player.playSoundOnGoToScreen()

            navController?.navigate("ComicsMainScreen")
        },
        goToLullabies = {
            player.playSoundOnGoToScreen()
            navController?.navigate("LullabiesScreen")
        },
        goToPlushies = {
            player.playSoundOnGoToScreen()
            if (state2.isPremium) navController?.navigate("PlushiesScreen")
            else {
                // For non-premium users, navigation happens only inside the callback given to
                // showIfCanBeShowed. If that callback is never run, the plushies screen does not
                // open.
                onSplashAd.showIfCanBeShowed { navController?.navigate("PlushiesScreen") }
            }
        },
        goToMenu = {
            player.playSoundOnGoToScreen()
            if (state2.isPremium) navController?.navigate("MenuScreen")
            else {
                // This follows the same premium and ad rule as the plushies route, applied to the
                // menu screen.
                onSplashAd.showIfCanBeShowed { navController?.navigate("MenuScreen") }
            }
        },
        goToPremium = {
            player.playSoundOnGoToScreen()
            navController?.navigate("PremiumScreen")
        },
        goToExternalApp = {
            player.playSoundOnGoToScreen()
            navController?.navigate("AppCarouselScreen/appId=${it.id}")
        },
        styleSet = appState.value.backgroundStyle,
        floatingPlayerState = FloatingPlayerState(currentPlayerState,
            onOpenPlayer = { navController?.navigate("PlayerScreen/songId=-1") },
            onPlayPause = {
                vibrateService.vibrate(VibrationType.PausePlayVibration)
                if (currentPlayerState is PlayerState.PlayingState) {
                    // currentPlayerState is captured when the screen composes, so a tap acts on
                    // the state from the last recomposition. In any state other than PlayingState,
                    // a tap only vibrates.
                    if (currentPlayerState.isPlaying) {
                        viewModel2.pause()
                    } else {
                        viewModel2.play()
                    }
                }
            })
    )
}

/**
 * This composable is stateless: every action comes in as a callback. Its defaults let the previews
 * pass only uiState. Alarms, comics and lullabies callbacks are nullable and are forwarded as they
 * are to ScreenBackground.
 */
@Composable
fun HomeScreenUI(
    uiState: HomeScreenState,
    closeUnicornDialog: () -> Unit = {},
    openUnicornDialog: () -> Unit = {},
    goToAlarms: (() -> Unit)? = null,
    goToComics: (() -> Unit)? = null,
    goToLullabies: (() -> Unit)? = null,
    goToPlushies: () -> Unit = {},
    goToMenu: () -> Unit = {},
    goToPremium: () -> Unit = {},
    goToExternalApp: (AppsCollectionItem) -> Unit = {},
    styleSet: BackgroundStyleSet = BackgroundStyle.night,
    floatingActionButton: @Composable () -> Unit = {},
    floatingPlayerState: FloatingPlayerState? = null
) {

    Scaffold(
        floatingActionButton = floatingActionButton, backgroundColor = Color.White
    ) {
        // The full-screen box catches taps only while a Success state has the unicorn dialog open,
        // so tapping anywhere closes it. Every other state passes false.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(
                    if (uiState is HomeScreenState.Success) uiState.unicornDialogOpened else false,
                    closeUnicornDialog
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The background is drawn first, so the top app bar, declared after it in the Box,
            // sits above it.
            ScreenBackground(true, closeUnicornDialog = closeUnicornDialog, openUnicornDialog = openUnicornDialog, goToAlarms = goToAlarms, goToComics = goToComics, goToLullabies = goToLullabies, goToPlushies = goToPlushies, goToExternalApp = goToExternalApp, styleSet = styleSet, homeUiState = uiState, isPremium = uiState.isPremium)
            // The premium button is shown only to non-premium users. The menu and premium clicks
            // are wrapped in lambdas that call the callbacks given to this screen.
            CustomTopAppBar(
                isPremiumButtonActive = uiState.isPremiumButtonActive,
                showPremiumButton = !uiState.isPremium,
                isOnMainScreen = true,
                navigationOnClick = { goToMenu() },
                premiumButtonOnClick = { goToPremium() },
                floatingPlayerState = floatingPlayerState
            )

        }
    }
}

/**
 * Phone preview of a Success state built with mock plush and apps data. No view models or Koin are
 * involved.
 */
@Preview(device = Devices.NEXUS_5)
@Composable
fun HomeScreenPreview() {
    HomeScreenUI(
        uiState = HomeScreenState.Success(1,true, plushModelMock, false,
            false, appsCollectionItemMock)
    )
}

/**
 * Same Success state as the phone preview, rendered on a tablet to check the layout at a larger
 * size.
 */
@Preview(
    device = Devices.TABLET
)
@Composable
fun HomeScreenPreviewTablet() {
    HomeScreenUI(
        uiState = HomeScreenState.Success(1,true,plushModelMock, false,
            false, appsCollectionItemMock)
    )
}

/*
 * Builds the lullabies screen: `LullabiesScreen` gets a view model from Koin, an injected
 * vibration service and a shake controller, then passes state and callbacks into the stateless
 * `LullabiesScreenUI`. User actions either navigate by route string ("HomeScreen",
 * "PremiumScreen", "PlayerScreen/songId=…") or call view model methods such as `pause`,
 * `unlockSong` and `playPreview`. `LullabiesScreenUI` picks its content from the `PlayerState`
 * subtype: a spinner while `Idle`, and the background with the song grid for the preview, playing
 * and ready states. The same shake controller is given to the item callback and the offline
 * banner, so tapping a remote song while offline makes the banner shake.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.core.utils.ShakeConfig
import pl.weldevo.alarmclock.unicorn.android.core.utils.ShakeController
import pl.weldevo.alarmclock.unicorn.android.core.utils.rememberShakeController
import pl.weldevo.alarmclock.unicorn.android.core.utils.shake
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.IVibrateService
import pl.weldevo.alarmclock.unicorn.android.core.vibrate.VibrationType
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.widgets.FloatingPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.widgets.LullabiesGrid
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import pl.weldevo.alarmclock.unicorn.android.mocks.PlaylistMockData

import unnamed.weldevoApi

/**
 * Stateful entry point; it owns the view model, the vibration service and the shake controller,
 * and turns each UI event into navigation or a view model call.
 */
@Composable
fun LullabiesScreen(navController: NavHostController) {
    val viewModel: LullabiesViewModel = koinViewModel()
    // Reading `.value` of `collectAsState` recomposes the screen on each new state, and each
    // lambda below captures the `viewState` and `playerState` of the composition that created it.
    val viewState = viewModel.viewState.collectAsState().value
    val playerState = viewState.playerState
    // The rewarded ad is read from weldevoApi on each recomposition and used by the unlock button
    // below.
    val rewardedAd = weldevoApi().rewardedAd

    // The controller is remembered, so the banner's `shake` modifier and the item callback keep
    // using the same instance across recompositions.
    val shakeController = rememberShakeController()

    val vibrateService: IVibrateService = koinInject()

    LullabiesScreenUI(
        playerState = playerState,
        styleSet = viewModel.appViewState
            .collectAsState()
            .value.backgroundStyle,
        viewState = viewState,
        shakeController = shakeController,
        navigationOnClick = {
            if (navController.previousBackStackEntry != null) {
                // When this screen is the first entry in the back stack there is nothing to pop,
                // so the else branch navigates to "HomeScreen" instead.
                navController.popBackStack()
            } else {
                navController.navigate("HomeScreen")
            }
        },
        premiumButtonOnClick = {
            navController.navigate("PremiumScreen")
        },
        floatingPlayerOnPressed = {
            navController.navigate("PlayerScreen/songId=${-1}")
        },
        playPrevSongOnPressed = {
            viewModel.prevSong()
        },
        playPauseSongOnPressed = {
            vibrateService.vibrate(VibrationType.PausePlayVibration)
            if (playerState is PlayerState.PlayingState) {
                // The vibration fires on every press, but the toggle only happens in
                // `PlayingState`, because only that state carries `isPlaying`; in any other state
                // the press just vibrates.
                if (playerState.isPlaying) {
                    viewModel.pause()
                } else {
                    viewModel.play()
                }
            }
        },
        playNextSongOnPressed = {
            viewModel.nextSong()
        },
        unlockedLullabiesItemOnPressed = { song ->
            // Remote songs can only be opened while the network is available
            val isAvailable = song.isLocal || viewState.networkAvailable
            if (isAvailable) {
                // The song id goes into the route string, so the player screen has to parse it
                // from "songId=…".
                navController.navigate("PlayerScreen/songId=${song.id}")
            } else{
                // An offline tap on a remote song does not navigate and only shakes the banner
                // with a custom config; because the banner is shown only while `networkAvailable`
                // is false, the shake lands on a visible element.
                shakeController.shake(
                    ShakeConfig(
                        shakesPerSecond = 5,
                        numberOfShakes = 5
                    )
                )
            }
        },
        unlockSongButtonOnPressed = { song ->
            var playSong = false
            rewardedAd.showRewardedAd { rewarded ->
                if (rewarded) {
                    // A reward unlocks the song for good.
                    viewModel.unlockSong(song)
                }
                // `playSong` is returned when `showRewardedAd` returns, so the lambda yields true
                // only if the callback has already run with a reward by then; otherwise it returns
                // false, even if the unlock happens later.
                playSong = rewarded
            }
            playSong
        },
        unlockSongPopupDismiss = {
            viewModel.stopPreview()
        },
        onPlayerPreviewPressed = { isPlaying, song ->
            if (isPlaying) viewModel.stopPreview()
            else viewModel.playPreview(song)
        },
        getPremiumButtonOnPressed = {
            navController.navigate("PremiumScreen")
        },
    )
}

/**
 * Stateless layout that takes all state as parameters and all actions as callbacks, which lets the
 * preview at the end render it with mock data and empty lambdas.
 */
@Composable
fun LullabiesScreenUI(
    playerState: PlayerState,
    styleSet: BackgroundStyleSet,
    viewState: LullabiesScreenUIState,
    shakeController: ShakeController,
    navigationOnClick: () -> Unit,
    premiumButtonOnClick: () -> Unit,
    floatingPlayerOnPressed: () -> Unit,
    playPrevSongOnPressed: () -> Unit,
    playPauseSongOnPressed: () -> Unit,
    playNextSongOnPressed: () -> Unit,
    unlockedLullabiesItemOnPressed: (PlayerSong) -> Unit,
    unlockSongButtonOnPressed: (PlayerSong) -> Boolean,
    unlockSongPopupDismiss: () -> Unit,
    onPlayerPreviewPressed: (Boolean, PlayerSong) -> Unit,
    getPremiumButtonOnPressed: () -> Unit,
){
    // The top bar shows the rainbow border only for non-premium users, and the premium button's
    // active flag comes straight from the view state.
    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = stringResource(R.string.lullabies),
                isPremiumButtonActive = viewState.isPremiumButtonActive,
                showRainbowBorder = !viewState.isPremium,
                navigationOnClick = navigationOnClick,
                premiumButtonOnClick = premiumButtonOnClick
            )
        },
    ) { padding ->

        when(playerState){
            is PlayerState.Idle -> {
                // The loading layout applies only the Scaffold's top padding so the centered
                // spinner stays below the top bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = padding.calculateTopPadding()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                    Text("Lullabies init screen")
                }
            }
            is PlayerState.PlayingPreview,
            is PlayerState.PlayingState,
            is PlayerState.Ready -> {
                // Children of this Box are drawn in order, so the background sits at the bottom,
                // the grid above it, and the bottom-aligned banner or floating player on top of
                // the grid.
                Box(modifier = Modifier.fillMaxSize()) {
                    ScreenBackground(
                        styleSet = styleSet
                    )

                    // The top padding from the Scaffold keeps the first grid row from sitting
                    // under the top app bar.
                    LullabiesGrid(
                        modifier = Modifier
                            .padding(top = padding.calculateTopPadding())
                            .padding(horizontal = 10.dp),
                        viewState = viewState,
                        unlockedLullabiesItemOnPressed = unlockedLullabiesItemOnPressed,
                        unlockSongButtonOnPressed = unlockSongButtonOnPressed,
                        unlockSongPopupDismiss = unlockSongPopupDismiss,
                        onPlayerPreviewPressed = onPlayerPreviewPressed,
                        getPremiumButtonOnPressed = getPremiumButtonOnPressed
                    )

                    // Offline banner; the `shake` modifier ties its offset animation to the shared
                    // controller, so it shakes both when tapped here with the default config and
                    // when the item callback shakes it with its own config.
                    if (!viewState.networkAvailable) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 32.dp)
                                .align(Alignment.BottomCenter)
                                .shake(shakeController)
                        ) {
                            // The ARGB colors are translucent black: an alpha of 0x40 (64/255,
                            // about 25%) for the container and 0x1A (26/255, about 10%) for the
                            // elevation.
                            CustomElevatedButton(
                                onClick = { shakeController.shake() },
                                enabled = true,
                                containerColor = Color(0x40000000),
                                elevationColor = Color(0x1A000000),
                            ) {
                                Text(text = stringResource(id = R.string.you_need_internet_connection) + " !")
                            }
                        }
                    }

                    // The floating player needs both `PlayingState` and a network connection, so
                    // it never appears together with the offline banner, and it stays hidden
                    // during `PlayingPreview` and `Ready`.
                    if (playerState is PlayerState.PlayingState && viewState.networkAvailable) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 8.dp, end = 8.dp, bottom = 30.dp)
                        ) {
                            FloatingPlayer(
                                currentSong = playerState.currentSong,
                                isPlaying = playerState.isPlaying,
                                currentPositionRelative = playerState.currentPositionRelative,
                                floatingPlayerOnPressed = floatingPlayerOnPressed,
                                playPrevSongOnPressed = playPrevSongOnPressed,
                                playPauseSongOnPressed = playPauseSongOnPressed,
                                playNextSongOnPressed = playNextSongOnPressed
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }
}

/**
 * Design-time preview in a `PlayingState` with a mock song and `ConnectionState.Available`, so the
 * grid and floating player render without the offline banner; every callback does nothing.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
private fun LullabiesScreenUIPreview() {
    LullabiesScreenUI(
        playerState = PlayerState.PlayingState(
            currentSong = PlaylistMockData.playerSongMock,
            shuffleMode = false,
            canNext = true, canPrev = true
        ),
        styleSet = BackgroundStyle.day,
        viewState = LullabiesScreenUIState(
            isPremium = false,
            isPremiumButtonActive = false,
            connectionState = ConnectionState.Available
        ),
        navigationOnClick = {},
        floatingPlayerOnPressed = {},
        playPrevSongOnPressed = {},
        playPauseSongOnPressed = {},
        playNextSongOnPressed = {},
        premiumButtonOnClick = {},
        shakeController = rememberShakeController(),
        unlockedLullabiesItemOnPressed = {},
        unlockSongButtonOnPressed = { false },
        unlockSongPopupDismiss = {},
        getPremiumButtonOnPressed = {},
        onPlayerPreviewPressed = {_, _ ->}
    )
}

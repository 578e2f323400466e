/*
 * Shows the comic reading screen: a stateful entry point wires a Koin view model, a rewarded ad
 * and a sound player to navigation, then hands plain state and callbacks to a stateless UI
 * function. The UI puts a collapsing top bar over a lazy list filled by comicsListContent, jumps
 * to the requested comic after a short delay and, on leaving, reports the first visible position
 * through saveLastVisibleComic. Network availability is sampled once when the UI first composes
 * and kept in a state holder. That holder is shared by the list content and by a retry button
 * shown only while it reads Unavailable.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked.comicStateMockDetailScreen
import unnamed.weldevoApi

/**
 * Gathers state and dependencies and turns them into lambdas, so ComicsDetailsScreenUI itself
 * holds no view model or navigation.
 */
@Composable
fun ComicsDetailsScreen(
    navController: NavController,
    comicId: Int
) {
    val viewModel: ComicsDetailsScreenViewModel = koinViewModel()
    // collectAsState recomposes the screen each time the view model emits a new viewState.
    val uiState by viewModel.viewState.collectAsState()
    val rewardedAd = weldevoApi().rewardedAd
    val windows = GlobalContext.get().scopeRegistry.rootScope
    // Keyed on the root scope, so the sound player is resolved once and reused across
    // recompositions rather than looked up on every one.
    val player = remember(windows) { windows.get<IEffectsSoundPlayer>() }
    ComicsDetailsScreenUI(
        uiState = uiState,
        comicId = comicId,
        popScreenButtonOnPressed = { navController.popBackStack() },
        premiumButtonOnClick = {
            navController.navigate("PremiumScreen")
        },
        unlockNewComicOnPressed = {
            rewardedAd.showRewardedAd { isRewarded ->
                viewModel.onRewardedAdReward(isRewarded, player)
            }
        },
        openPremiumScreen = {
            navController.navigate("PremiumScreen")
        },
        saveLastVisibleComic = { lastVisibleComic ->
            viewModel.saveLastVisibleComic(lastVisibleComic)
        }
    )
}

/**
 * Every callback defaults to a no-op, which lets the preview call it with only state and an id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComicsDetailsScreenUI(
    uiState: ComicsDetailScreenUIState,
    comicId: Int,
    popScreenButtonOnPressed: () -> Unit = {},
    premiumButtonOnClick: () -> Unit = {},
    unlockNewComicOnPressed: () -> Unit = {},
    openPremiumScreen: () -> Unit = {},
    saveLastVisibleComic: (lastVisibleComic: Int) -> Unit = {},
) {
    // enterAlwaysScrollBehavior hides the bar as the list scrolls down and shows it again on any
    // upward scroll; the Scaffold's nestedScroll modifier feeds it the list's scroll events.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    val scrollState: LazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val networkStateProvider: NetworkStateProvider = koinInject()
    // remember has no key, so availability is read only on first composition; after that the value
    // changes only when code holding this state writes to it.
    val connectionState = remember {
        mutableStateOf(
            networkStateProvider.isNetworkAvailable()
        )
    }

    // Scroll to the selected comic shortly after the screen opens
    LaunchedEffect(key1 = comicId) {
        // If comicId changes during this wait, the effect is cancelled and the earlier scroll
        // never starts.
        delay(500L)
        coroutineScope.launch {
            // comicId is used directly as a zero-based item index, so an id of 20 jumps to the
            // 21st item, and leaving without scrolling would then save 21. Once launched in the
            // composition scope, the scroll is no longer tied to this effect's cancellation.
            scrollState.scrollToItem(comicId)
        }
    }

    // Keyed on Unit, so the dispose block runs once, when the screen leaves composition, and not
    // on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            // Runs when the screen leaves composition, so the comic saved is wherever the user
            // stopped scrolling, not the comic that was opened; it is saved one-based, as the
            // main screen reads it.
            saveLastVisibleComic(scrollState.firstVisibleItemIndex + 1)
        }
    }

    Scaffold(
        modifier = Modifier
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            CustomTopAppBar(
                title = stringResource(R.string.unicorn_comics),
                isPremiumButtonActive = uiState.isPremiumButtonActive,
                mainColor = AppColors.mainColor,
                showPremiumButton = !uiState.isPremium,
                navigationOnClick = popScreenButtonOnPressed,
                premiumButtonOnClick = premiumButtonOnClick,
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the top inner padding is applied, so the list still reaches the bottom edge
                // beneath the retry button.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = innerPadding.calculateTopPadding())
                        .fillMaxSize(),
                    state = scrollState,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The list content gets the state holder itself rather than its value, so it
                    // reads the same connection state the retry button works on.
                    comicsListContent(
                        uiState = uiState,
                        isConnectionAvailable = connectionState,
                        unlockNewComicOnPressed = unlockNewComicOnPressed,
                        openPremiumScreen = openPremiumScreen
                    )
                }
                // Placed after the list inside the Box, so the button draws on top of it at the
                // bottom center.
                if (connectionState.value == ConnectionState.Unavailable) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 32.dp)
                            .align(Alignment.BottomCenter),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The click passes the shared holder and the provider to
                        // retryNetworkCheck. If a value other than Unavailable is written there,
                        // this block drops out on the next recomposition.
                        CustomElevatedButton(
                            onClick = {
                                retryNetworkCheck(
                                    connectionState = connectionState,
                                    networkStateProvider = networkStateProvider
                                )
                            },
                            enabled = true,
                            containerColor = Color(0x40000000),
                            elevationColor = Color(0x1A000000)
                        ) {
                            Text(text = stringResource(id = R.string.lost_internet_connection))
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun ComicsDetailsScreenUIPreview() {
    // Previews the stateless UI with mocked state and comic id 20; all callbacks stay at their
    // no-op defaults.
    ComicsDetailsScreenUI(
        uiState = comicStateMockDetailScreen,
        comicId = 20
    )
}

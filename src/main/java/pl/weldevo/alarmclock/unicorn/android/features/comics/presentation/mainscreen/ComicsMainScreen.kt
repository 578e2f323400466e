/*
 * Shows the comics main screen: a two-column grid of comics over a themed background, with a top
 * bar and a bottom action button. ComicsMainScreen takes the screen state and background style
 * from a Koin-provided view model and turns user actions into navigation routes.
 * ComicsMainScreenUI only draws the state it is given and reports clicks through callbacks. The
 * bottom button appears only in the Success state: it continues reading when the network check
 * reports a connection, and otherwise offers a retry that runs the check again. The preview feeds
 * the UI mocked state with the day background.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppState
import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked.comicStateMockMainScreen

@Composable
fun ComicsMainScreen(
    navController: NavController,
) {
    val viewModel: ComicsMainScreenViewModel = koinViewModel()
    val uiState = viewModel.viewState.collectAsState()
    // Set by the continue-reading callback, so the navigation it triggers runs in the
    // recomposition that follows the click rather than inside the click handler.
    var startCountingDownTimerState by remember { mutableStateOf(false) }
    val appViewState: AppState by viewModel.appViewState.collectAsState()
    if (startCountingDownTimerState) {
        // Opens the comic one before lastSeenComic, so lastSeenComic 5 gives the route comicId=4.
        // Any state other than Success falls back to comicId 1.
        val comicId = (uiState.value as? ComicsMainScreenUIState.Success)?.let { it.lastSeenComic - 1 } ?: 1
        navController.navigate("ComicsDetailsScreen/comicId=$comicId")
        // Resetting the flag in the same pass stops later recompositions from navigating again.
        startCountingDownTimerState = false
    }
    ComicsMainScreenUI(
        uiState = uiState.value,
        navigationButtonOnClick = {
            if (navController.previousBackStackEntry != null) {
                // Goes back when there is an entry underneath this screen. With nothing to return
                // to, it opens HomeScreen instead.
                navController.popBackStack()
            } else {
                navController.navigate("HomeScreen")
            }
        },
        premiumButtonOnClick = { navController.navigate("PremiumScreen") },
        navigateToComicDetails = { index ->
            navController.navigate("ComicsDetailsScreen/comicId=$index")
        },
        styleSet = appViewState.backgroundStyle,
        continueReadingOnPressed = { startCountingDownTimerState = true },
    )
}

@Composable
fun ComicsMainScreenUI(
    uiState: ComicsMainScreenUIState,
    styleSet: BackgroundStyleSet,
    navigationButtonOnClick: () -> Unit = {},
    navigateToComicDetails: (Int) -> Unit = {},
    premiumButtonOnClick: () -> Unit = {},
    continueReadingOnPressed: () -> Unit = {},
) {
    val networkStateProvider: NetworkStateProvider = koinInject<NetworkStateProvider>()
    // Read once when this composable enters composition and kept across recompositions. Only the
    // retry button updates it afterwards, so a connection that is lost or regained later does not
    // change the button until then.
    val isInternetConnectionAvailable =
        remember { mutableStateOf(networkStateProvider.isNetworkAvailable()) }
    Scaffold(topBar = {
        CustomTopAppBar(
            stringResource(pl.weldevo.alarmclock.unicorn.android.R.string.unicorn_comics_main_screen),
            navigationOnClick = navigationButtonOnClick,
            isPremiumButtonActive = uiState.isPremiumButtonActive,
            showPremiumButton = !uiState.isPremium,
            premiumButtonOnClick = premiumButtonOnClick
        )
    }, content = { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first so that the grid and the bottom button lie on top of it.
            ScreenBackground(styleSet = styleSet)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
                    .padding(horizontal = 12.dp)
            ) {
                // The 100dp bottom content padding lets the last grid row scroll clear of the
                // button anchored at the bottom of the Box.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(Color.White)
                        .border(8.dp, Color.White)
                        .padding(horizontal = 12.dp),
                    contentPadding = PaddingValues(bottom = 100.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    comicsGridContent(uiState, navigateToComicDetails)
                }
            }
            // Other states get no bottom button at all, only the grid content.
            if (uiState is ComicsMainScreenUIState.Success) {
                // Compares the stored ConnectionState, so any value other than Available shows the
                // retry button.
                if (isInternetConnectionAvailable.value == ConnectionState.Available) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 32.dp)
                            .align(Alignment.BottomCenter)
                    ) {
                        CustomElevatedButton(
                            content = continueReadingButtonContent(uiState),
                            onClick = { continueReadingOnPressed() },
                            enabled = true,
                        )
                    }
                } else {
                    // If a retry returns Available, the state change recomposes this branch into
                    // the continue-reading button.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 32.dp)
                            .align(Alignment.BottomCenter)
                    ) {
                        // Drawn dimmed, like the other offline notices, but still tappable.
                        CustomElevatedButton(
                            content = retryButtonContent(),
                            // Re-checks connectivity when tapped
                            onClick = {
                                isInternetConnectionAvailable.value = networkStateProvider.isNetworkAvailable()
                            },
                            enabled = true,
                            containerColor = Color(0x40000000),
                            elevationColor = Color(0x1A000000)
                        )
                    }
                }
            }
        }
    })
}

@Suppress("UNUSED")
@Preview
@Composable
private fun ComicsMainScreenUIPreview() {
    // Only uiState and styleSet are passed, so every click callback keeps its default no-op.
    ComicsMainScreenUI(
        uiState = comicStateMockMainScreen,
        styleSet = BackgroundStyle.day
    )
}

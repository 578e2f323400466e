/*
 * Shows the plushies one per page in a swipeable pager, with either action buttons for the shown
 * plush or an offline notice below it. PlushiesDetailsScreen collects the view model's state, gets
 * the effects sound player and the rewarded ad, and passes PlushiesDetailsScreenUI callbacks that
 * navigate, select a plush or unlock one through an ad. PlushiesDetailsScreenUI holds the pager, a
 * copy of the current page index, the network status and an image-loaded flag. Each time the
 * pager's current page changes, effects refresh the network status, store the index and start the
 * image preload. The buttons read the index and the two flags that these effects write.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.network.ConnectionState
import pl.weldevo.alarmclock.unicorn.android.core.network.NetworkStateProvider
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.EffectsPlayerAction
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import pl.weldevo.alarmclock.unicorn.android.features.plushies.plushModelsMock
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushiesDetailsButtons
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.coreapi.ads.IRewardedAd
import unnamed.weldevoApi

/**
 * Collecting both view model flows with collectAsState makes the screen recompose whenever either
 * emits. The background style set comes from the app-level state, not from the plush state.
 */
@Composable
fun PlushiesDetailsScreen(
    navController: NavHostController,
    selectedPlushID: Int
) {
    val model = koinViewModel<PlushiesDetailsScreenViewModel>()
    val state = model.viewState.collectAsState()
    val appState = model.appViewState.collectAsState()
    // Koin resolves the effects player here, so the UI composable below needs no dependency lookup
    // for sounds.
    val effectsSoundPlayer: IEffectsSoundPlayer = get()
    val rewardedAd: IRewardedAd = weldevoApi().rewardedAd

    PlushiesDetailsScreenUI(
        viewState = state.value,
        styleSet = appState.value.backgroundStyle,
        selectedPlushID = selectedPlushID,
        navigationOnClick = {
            if (navController.previousBackStackEntry != null) {
                // With a screen behind this one, Back simply returns to it.
                navController.popBackStack()
            } else {
                // When nothing is on the back stack behind this screen, Back goes forward to the
                // plush list rather than popping the only entry.
                navController.navigate("PlushiesScreen")
            }
        },
        premiumButtonOnClick = {
            navController.navigate("PremiumScreen")
        },
        selectPlushOnClicked = {
            effectsSoundPlayer.dispatch(EffectsPlayerAction.PlaySound(R.raw.buttons1))
            model.setActivePlush(it) {
                // This navigation runs only from the callback passed to setActivePlush, after the
                // view model has handled the selection; Home shows the chosen plush.
                navController.navigate("HomeScreen") {
                    popUpTo("PlushiesScreen") {
                        // Inclusive removes PlushiesScreen as well, so Back from Home does not
                        // return to the plush list or this details screen.
                        inclusive = true
                    }
                }
            }
        },
        unlockPlushOnClick = { plush ->
            // The unlock runs only when the rewarded ad reports its reward, so the plush is not
            // unlocked by just tapping the button.
            rewardedAd.showRewardedAd(PlushiesDetailsUnlockAction(model, plush))
        },
        getPremiumOnClicked = {
            navController.navigate("PremiumScreen")
        }
    )
}

/**
 * Takes all behaviour as callbacks. The navigation and premium callbacks default to no-ops, which
 * lets the preview below omit them.
 */
@Composable
fun PlushiesDetailsScreenUI(
    viewState: PlushiesScreenUIState,
    styleSet: BackgroundStyleSet,
    selectedPlushID: Int,
    navigationOnClick: () -> Unit = {},
    premiumButtonOnClick: () -> Unit = {},
    selectPlushOnClicked: (PlushModel) -> Unit,
    unlockPlushOnClick: (PlushModel) -> Unit,
    getPremiumOnClicked: () -> Unit
) {
    val context = LocalContext.current

    val pagerState = rememberPagerState(
        initialPage = selectedPlushID,
        pageCount = {
            when (viewState) {
                is PlushiesScreenUIState.Loading -> {
                    0
                }

                is PlushiesScreenUIState.Success -> {
                    viewState.plushies.size
                }
            }
        }
    )

    val currentPlushIndex: MutableIntState = remember { mutableIntStateOf(selectedPlushID) }
    // Starts true, so the buttons show until something reports a failed image. Of the code here,
    // only preloadPlushImages receives this state holder, so it is the one place that can turn it
    // false.
    val coilImageLoaded = remember { mutableStateOf(true) }

    val networkStateProvider: NetworkStateProvider = koinInject()
    var networkStatus = remember { mutableStateOf<ConnectionState>(ConnectionState.Unavailable) }

    // Keyed on the current page, this effect runs once on first composition and again on every
    // settled page change. Each run checks the network first and then records the new index.
    LaunchedEffect(pagerState.currentPage) {
        networkStatus.value = networkStateProvider.isNetworkAvailable()
        currentPlushIndex.intValue = pagerState.currentPage
    }

    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = stringResource(id = R.string.your_plushies),
                isPremiumButtonActive = viewState.isPremiumButtonActive,
                showPremiumButton = !viewState.isPremium,
                navigationOnClick = navigationOnClick,
                premiumButtonOnClick = premiumButtonOnClick
            )
        },
        content = { innerPadding ->
            ScreenBackground(styleSet = styleSet)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .padding(horizontal = 13.dp, vertical = 17.dp)
            ) {
                when (viewState) {
                    is PlushiesScreenUIState.Loading -> {
                        CircularProgressIndicator()
                    }

                    is PlushiesScreenUIState.Success -> {

                        // Lives only in the Success branch, so the preload never runs while the
                        // list is loading. It receives the state holders themselves rather than
                        // their values, which lets it read the index and write the loaded flag
                        // after it has been launched.
                        LaunchedEffect(pagerState.currentPage) {
                            preloadPlushImages(
                                context,
                                viewState,
                                currentPlushIndex,
                                coilImageLoaded
                            )
                        }

                        // verticalScroll lets the pager and buttons scroll when they are taller
                        // than the white rounded card on small screens.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(shape = RoundedCornerShape(16.dp))
                                .background(Color.White)
                                .padding(vertical = 16.dp)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The 54dp content padding leaves the edges of the neighbouring
                            // plushies visible. beyondViewportPageCount keeps two extra pages
                            // composed on each side, so swiping shows ready pages. Keying pages by
                            // plush id keeps each page's state with its plush, and
                            // remember(viewState) rebuilds the key lambda only when a new state
                            // object arrives.
                            HorizontalPager(
                                modifier = Modifier.padding(top = 24.dp),
                                contentPadding = PaddingValues(horizontal = 54.dp),
                                state = pagerState,
                                beyondViewportPageCount = 2,
                                pageSpacing = 24.dp,
                                key = remember(viewState) { { page -> viewState.plushies[page].id } },
                            ) { page ->
                                plushPage(viewState, page)
                            }
                            Spacer(modifier = Modifier.weight(1f))

                            // Offline and the plush image could not be loaded
                            if (networkStatus.value != ConnectionState.Available && !coilImageLoaded.value) {
                                // The border colour is ARGB black with alpha 0x1A, which is 26 of
                                // 255, about 10 percent opacity, giving a faint outline.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 12.dp)
                                        .border(
                                            border = BorderStroke(
                                                width = 1.dp,
                                                color = Color(0x1A000000)
                                            ),
                                            shape = RoundedCornerShape(12.dp)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        modifier = Modifier.padding(6.dp)
                                            .align(alignment = Alignment.Center),
                                        text = stringResource(id = R.string.looks_like_you_re_offline_please_check_your_internet_connection),
                                        style = TextStyle(
                                            color = AppColors.brownColor,
                                            fontSize = 16.sp,
                                            fontFamily = baloo2Family,
                                            fontWeight = FontWeight.W500,
                                            textAlign = TextAlign.Center
                                        )
                                    )
                                }
                            } else {
                                PlushiesDetailsButtons(
                                    currentPlush = viewState.plushies[currentPlushIndex.intValue],
                                    selectPlushOnClicked = selectPlushOnClicked,
                                    unlockPlushOnClick = unlockPlushOnClick,
                                    getPremiumOnClicked = getPremiumOnClicked
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Renders the Success layout with the mock plush list, a non-premium user and the day background.
 * Starting on page 2 shows the pager scrolled past its first entries.
 */
@PreviewAlarmClock
@Composable
fun PlushiesDetailsScreenUIPreview() {

    val state: PlushiesScreenUIState = PlushiesScreenUIState.Success(
        plushies = plushModelsMock,
        isPremium = false,
        isPremiumButtonActive = false
    )

    val selectedPlushID = 2
    PlushiesDetailsScreenUI(
        viewState = state,
        styleSet = BackgroundStyle.day,
        selectedPlushID = selectedPlushID,
        selectPlushOnClicked = {},
        unlockPlushOnClick = {},
        getPremiumOnClicked = {}
    )
}

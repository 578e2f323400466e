/*
 * Shows the premium upgrade screen. PremiumScreen gathers the view model state, the premium price
 * flow from weldevoApi and a local popup flag, then passes them into PremiumScreenUI as plain
 * values and callbacks. Claiming with fewer than 100 earned crowns opens CollectMoreCrownsPopup;
 * otherwise it calls the view model. Buying goes straight to weldevoApi. PremiumScreenUI measures
 * its scrolling column and switches to a compact layout when the column is wider than it is tall.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CollectMoreCrownsPopup
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.WeldevoApiFramework
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.PremiumScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels.PremiumViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.PremiumCarousel
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.PremiumDescription
import unnamed.weldevoApi

@Composable
fun PremiumScreen(navController: NavHostController) {
    val viewModel = koinViewModel<PremiumViewModel>()
    // Reading value inside composition means each new emission of viewState recomposes the screen
    // with the fresh state.
    val state = viewModel.viewState.collectAsState().value
    val weldevoApi: WeldevoApiFramework = weldevoApi()
    // The price flow starts as null until its first emission, so callers below must handle a
    // missing price.
    val price = weldevoApi.getPremiumPrice().collectAsState(initial = null).value

    // The flag is remembered so it survives recomposition. The popup is composed only while it is
    // true, and the popup's dismiss lambda sets it back to false.
    val openCollectMoreCrownsPopup = remember { mutableStateOf(false) }
    if (openCollectMoreCrownsPopup.value) {
        CollectMoreCrownsPopup(openCollectMoreCrownsPopup, state.earnedCrowns) {
            openCollectMoreCrownsPopup.value = false
        }
    }

    PremiumScreenUI(
        state,
        price = price.orEmpty(),
        popScreenButtonOnPressed = {
            navController.popBackStack()
        },
        claimPremiumOnPressed = {
            if (state.earnedCrowns < 100) {
                openCollectMoreCrownsPopup.value = true
            } else {
                viewModel.claimPremium(true)
            }
        },
        buyPremiumOnPressed = { weldevoApi.buyPremium() },
    )
}

@Composable
fun PremiumScreenUI(
    uiState: PremiumScreenState,
    price: String,
    popScreenButtonOnPressed: () -> Unit = {},
    claimPremiumOnPressed: () -> Unit = {},
    buyPremiumOnPressed: () -> Unit = {},
) {
    // The page count is given as a lambda over carouselItems, so the pager reads the current list
    // size rather than a fixed number.
    val pagerState = rememberPagerState { uiState.carouselItems.size }
    val scrollState = rememberScrollState()
    // This starts as true, so the first frame uses the compact layout until the column reports its
    // measured size.
    val smallSize = remember { mutableStateOf(true) }
    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = "Premium",
                showPremiumButton = false,
                mainColor = AppColors.mainColor,
                navigationOnClick = popScreenButtonOnPressed
            )
        },
    ) { innerPadding ->
        Box {
            // The background sits in its own Box ahead of the Column, so the Column paints over
            // it. Only the Column receives the top bar's padding, which lets the image fill the
            // whole area.
            Image(
                painter = painterResource(R.drawable.premium_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .verticalScroll(scrollState)
                .onGloballyPositioned(
                    remember {
                        { coordinates: LayoutCoordinates ->
                            smallSize.value = coordinates.size.height < coordinates.size.width
                        }
                    }
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PremiumCarousel(
                uiState = uiState,
                pagerState = pagerState
            )
            PremiumDescription(
                modifier = Modifier.padding(10.dp),
                smallScreen = smallSize.value
            )
            Spacer(Modifier.weight(1f))
            // The decorative crown is shown only when the measured column is at least as tall as
            // it is wide.
            if (!smallSize.value) {
                Icon(
                    painter = painterResource(R.drawable.unicorn_premium_crown_vector),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 10.dp),
                    tint = Color.Unspecified,
                )
            }
            CustomElevatedButton(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 12.dp),
                showShadow = true,
            ) {
                // Both callbacks and the price are forwarded, so the button content receives
                // everything it needs for either the claim or the buy action.
                premiumButtonContent(uiState, claimPremiumOnPressed, buyPremiumOnPressed, price)
            }
        }
    }
}

@Composable
@Preview
fun PremiumScreenUIPreview() {
    // The preview uses 60 crowns, below the 100 needed to claim. The claim and buy callbacks fall
    // back to their empty defaults.
    PremiumScreenUI(
        uiState = PremiumScreenState(earnedCrowns = 60),
        price = "14,99 zł",
        popScreenButtonOnPressed = {}
    )
}

/*
 * Builds the menu screen in Jetpack Compose. MenuScreen gets MenuViewModel from Koin, collects its
 * viewState and turns navigation and store actions into lambdas. MenuScreenUI holds no state of
 * its own and draws only from the MenuScreenState and callbacks it is given. This split lets the
 * previews at the end call MenuScreenUI directly with hand-made states and no view model or
 * navigation.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.MenuScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels.MenuViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.ElevatedSquareButton
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.YourCrownsAndPremiumWidget
import pl.weldevo.alarmclock.unicorn.android.utils.openStore

@Composable
fun MenuScreen(navController: NavHostController) {
    val viewModel = koinViewModel<MenuViewModel>()
    // collectAsState subscribes to the view model's state flow, so any new state it emits
    // recomposes this screen with the fresh value.
    val uiState = viewModel.viewState.collectAsState().value
    val context = LocalContext.current

    MenuScreenUI(
        uiState = uiState,
        popScreenButtonOnPressed = {
            if (navController.previousBackStackEntry != null) {
                // Pops only when there is an entry below this one, so pressing back when the menu
                // is the bottom of the stack does nothing instead of emptying the stack.
                navController.popBackStack()
            }
        },
        aboutUsOnPressed = { navController.navigate("AboutUsScreen") },
        premiumOnPressed = { navController.navigate(route = "PremiumScreen") },
        rateUsOnPressed = { openStore(context, context.packageName) },
        moreAppOnClicked = { navController.navigate("AppCarouselScreen/appId=${it.id}") },
        fabOnPressed = { viewModel.claimPremium(!uiState.isPremium)}
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuScreenUI(
    uiState: MenuScreenState,
    popScreenButtonOnPressed: () -> Unit = {},
    aboutUsOnPressed: () -> Unit = {},
    premiumOnPressed: () -> Unit = {},
    rateUsOnPressed: () -> Unit = {},
    moreAppOnClicked: (AppsCollectionItem) -> Unit = {},
    fabOnPressed: () -> Unit = {}
) {


    Scaffold(topBar = {
        CustomTopAppBar(
            title = stringResource(R.string.menu_screen_menu),
            titleFontSize = 24.sp,
            mainColor = AppColors.mainColor,
            showPremiumButton = false,
            navigationOnClick = { popScreenButtonOnPressed() }
        )
    }, content = { paddingValues ->

        Box(contentAlignment = Alignment.TopStart) {

            // The background is not padded by the Scaffold's paddingValues and is drawn before the
            // Column, so it fills the whole content area behind the menu items.
            Image(
                painter = painterResource(R.drawable.premium_bg),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = 10.dp)
                .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // What appears above the buttons depends on isPremium. Non-premium users see their
            // earned crowns, and premium users see the premium image instead.
            if (!uiState.isPremium) {
                // premiumOnPressed is passed for both callback parameters, so either action in
                // this widget opens the premium route.
                YourCrownsAndPremiumWidget(uiState.earnedCrowns, premiumOnPressed, premiumOnPressed)
            } else {
                Image(
                    painter = painterResource(R.drawable.premium_unicorn),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.weight(1f))
            }

            Row(
                modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                // Both buttons use weight 1f, so they split the row's width equally after the 8 dp
                // spacer is taken out.
                ElevatedSquareButton(
                    text = stringResource(R.string.menu_screen_rate_us),
                    drawableID = R.drawable.ic_rate_us,
                    modifier = Modifier.weight(1f),
                    onClick = { rateUsOnPressed() }
                )

                Spacer(modifier = Modifier.width(8.dp))

                ElevatedSquareButton(
                    text = stringResource(R.string.menu_screen_about_us),
                    drawableID = R.drawable.ic_weldevo,
                    modifier = Modifier.weight(1f),
                    onClick = { aboutUsOnPressed() }
                )
            }
        }
    }, floatingActionButton = {
    })


}


// ------------------------------------ Previews ------------------------------------
@Composable
@Preview
fun MenuScreenUIPreviewMenu() {
    // The default MenuScreenState shows the non-premium branch, with the crowns widget.
    MenuScreenUI(uiState = MenuScreenState())
}

@Composable
@Preview
fun MenuScreenUIPreviewPremium() {
    // Setting isPremium to true shows the premium image branch in the preview.
    MenuScreenUI(uiState = MenuScreenState(isPremium = true))
}

/*
 * Shows the About Us screen: a scrolling white card with the logo and description, then rate-us
 * and contact-us buttons and the links, over a full-size background image. AboutUsScreen builds
 * the Android actions from the nav controller and context. It passes them as callbacks to
 * AboutUsScreenUI, which only lays things out and so can be previewed with no-op defaults.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.AboutUsScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.AboutUsDescription
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.AboutUsLinks
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.ElevatedSquareButton
import pl.weldevo.alarmclock.unicorn.android.utils.openEmailClient
import pl.weldevo.alarmclock.unicorn.android.utils.openStore

@Composable
fun AboutUsScreen(
    navController: NavHostController
) {
    // A new state object is built with its default constructor on each call of this composable.
    val uiState = AboutUsScreenState()
    // The current context is read here, during composition, so the click lambdas below can use it
    // later to start other apps.
    val context = LocalContext.current
    // Back pops the nav stack. Rate opens the store listing for this app's own package name.
    // Contact opens an email client for the support address.
    AboutUsScreenUI(
        uiState = uiState,
        popScreenButtonOnPressed = {
            navController.popBackStack()
        },
        rateUsOnPressed = {
            openStore(context, context.packageName)
        },
        contactUsOnPressed = {
            openEmailClient(context, "support@mail.example")
        }
    )
}

/**
 * Default no-op callbacks let callers such as the preview pass only the state.
 */
@Composable
fun AboutUsScreenUI(
    uiState: AboutUsScreenState,
    popScreenButtonOnPressed: () -> Unit = {},
    rateUsOnPressed: () -> Unit = {},
    contactUsOnPressed: () -> Unit = {},
) {

    // The premium button is hidden on this screen, and the top bar's navigation icon runs the same
    // pop callback.
    Scaffold(topBar = {
        CustomTopAppBar(
            title = stringResource(id = R.string.menu_screen_about_us),
            mainColor = AppColors.mainColor,
            showPremiumButton = false,
            navigationOnClick = { popScreenButtonOnPressed() }
        )
    }) { padding ->
        Box {
            // The background is drawn first so the column below paints over it. It gets no
            // scaffold inset, so it fills the whole content area, cropped and anchored to the top
            // centre.
            Image(
                painter = painterResource(id = R.drawable.premium_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
            )
        }
        // Only the scaffold's top inset is applied, and it comes before verticalScroll, so the
        // scrolling area starts below the top bar. The 10dp padding comes after the scroll, so it
        // scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card is clipped before the background is painted, so only the top corners of the
            // white area are rounded.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.weldevo_logo_name),
                    contentDescription = "company logo",
                    modifier = Modifier
                        .padding(
                            vertical = 24.dp,
                            horizontal = 0.dp
                        )
                )
                // The email link in the description and the contact button below both call the
                // same contactUsOnPressed callback.
                AboutUsDescription(
                    modifier = Modifier.padding(12.dp),
                    contactEmailOnPressed = { contactUsOnPressed() }
                )
            }

            // This white filler joins the card to the button row; weight(1f) sizes it from the
            // column's remaining height.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color.White)
            )

            // The background comes before both paddings, so the 8dp vertical and 12dp horizontal
            // padding areas are also white.
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .padding(top = 8.dp, bottom = 8.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons have weight(1f), so they split the width left after the 8dp spacer;
                // for example, 300dp of inner width gives each button 146dp.
                ElevatedSquareButton(
                    text = stringResource(id = R.string.menu_screen_rate_us),
                    drawableID = R.drawable.ic_rate_us,
                    modifier = Modifier.weight(1f),
                    onClick = { rateUsOnPressed() }
                )
                Spacer(Modifier.width(8.dp))
                ElevatedSquareButton(
                    text = stringResource(id = R.string.menu_screen_contact_us),
                    drawableID = R.drawable.ic_contact_us,
                    modifier = Modifier.weight(1f),
                    onClick = { contactUsOnPressed() }
                )
            }

            // The links sit below the white row, directly on the background image.
            AboutUsLinks()
        }
    }
}

@Preview
@Composable
fun AboutUsScreenUIPreview() {
    // The preview renders with a default state and the default no-op callbacks, so no navigation
    // or context is needed.
    AboutUsScreenUI(uiState = AboutUsScreenState())
}

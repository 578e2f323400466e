/*
 * Shows the onboarding screen and, when its button is tapped, opens the system notification
 * settings for this app and then leaves the screen. OnBoardingScreen builds the settings intent
 * and passes a callback to OnBoardingScreenUI. OnBoardingScreenUI only draws the layout and calls
 * that callback. The previews reuse the same UI with an empty callback, so they need neither an
 * activity nor navigation.
 */
package pl.weldevo.alarmclock.unicorn.android.features.onboarding.presentation

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily
import unnamed.mainActivity

@Composable
fun OnBoardingScreen(
    navController: NavController
) {
    // The activity supplies both the package name put into the intent and the context that starts
    // it.
    val activity = mainActivity()
    // The package extra makes the system open this app's own notification page rather than a
    // general settings list.
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)

    // Settings are started before the back stack is popped, so the onboarding destination is
    // removed while the settings screen is in front.
    OnBoardingScreenUI(
        letsGoOnPressed = {
            activity.startActivity(intent)
            navController.popBackStack()
        }
    )
}

@Composable
fun OnBoardingScreenUI(
    letsGoOnPressed: () -> Unit
) {
    val scrollState = rememberScrollState()
    // The Box and the Column are both placed in the content slot and overlap; the background is
    // emitted first, so the column is drawn over it.
    Scaffold { innerPadding ->
        Box {
            // Crop with TopCenter fills the whole screen and keeps the top of the picture, cutting
            // the sides or bottom when the aspect ratio differs.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(R.drawable.on_boarding_bg),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }

        // Modifier order matters: the top inset and the 20 dp padding come before verticalScroll,
        // so they stay fixed around the scrolling area. On short screens the content scrolls
        // instead of being clipped.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .padding(20.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // fillMaxWidth scales the picture to the column width, which is the screen width minus
            // 40 dp of side padding.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.on_boarding_unicorn),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.hey_there),
                color = AppColors.mainColor,
                fontSize = 48.sp,
                fontWeight = FontWeight.W400,
                fontFamily = galadaFamily,
            )
            Text(
                text = stringResource(R.string.on_boarding_descr_1),
                color = AppColors.brownColor,
                fontSize = 18.sp,
                fontFamily = baloo2Family,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.on_boarding_descr_2),
                color = AppColors.brownColor,
                fontSize = 18.sp,
                fontFamily = baloo2Family,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The lambda reads the current callback each time the button is clicked.
            CustomElevatedButton(onClick = { letsGoOnPressed() }) {
                Text(text = stringResource(R.string.let_s_go))
            }
        }
    }
}


/**
 * The three previews render the same UI on a mid-size phone, a smaller phone and a tablet to check
 * scaling and scrolling.
 */
@Preview(
    showBackground = true,
    device = Devices.PIXEL_7
)
@Composable
fun OnBoardingScreenUIPrev() {
    OnBoardingScreenUI {

    }
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_4
)
@Composable
fun OnBoardingScreenUIPrevSmall() {
    OnBoardingScreenUI {

    }
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_TABLET
)
@Composable
fun OnBoardingScreenUIPrevTablet() {
    OnBoardingScreenUI {

    }
}

/*
 * Shows a ringing alarm's time and title over the user's background and offers two actions,
 * disabling or postponing it. DisableAlarmScreen asks the view model for the alarm by id and, once
 * it has loaded, hands that state to DisableAlarmScreenView. Disabling follows the alarm's disable
 * method. It either dismisses the alarm at once and returns to HomeScreen, or opens a challenge
 * route that carries the difficulty name and the alarm id, built by four private helpers.
 * Postponing snoozes the alarm and returns to HomeScreen.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import kotlin.random.Random

import org.koin.androidx.compose.koinViewModel

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.AlarmID
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen.model.DisableAlarmViewState
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.helpers.millisecondsSinceMidnightToLocalTime
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.viewmodels.BackgroundViewModel
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.fonts.gravitasOneFamily
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

@Composable
fun DisableAlarmScreen(navController: NavController, alarmId: Int) {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so the call in
    // DisableAlarmScreenView gets this same view model within one navigation entry, and dismiss or
    // snooze go to the one that loaded the alarm.
    val viewModel = koinViewModel<DisableAlarmViewModel>()
    val state by viewModel.alarm.collectAsState()
    // The fetch is started from composition while the state is Loading, and it is called again on
    // any recomposition before the state changes. A state that is neither Loading nor Loaded
    // renders nothing.
    if (state == DisableAlarmViewState.Loading) viewModel.getAlarm(alarmId)
    else if (state is DisableAlarmViewState.Loaded) {
        // The explicit cast is needed because state is a delegated property, and Kotlin cannot
        // smart-cast a delegated property after the is check.
        DisableAlarmScreenView(navController, (state as DisableAlarmViewState.Loaded))
    }
}

@Composable
fun DisableAlarmScreenView(navController: NavController, state: DisableAlarmViewState.Loaded) {
    val viewModel = koinViewModel<DisableAlarmViewModel>()
    val backgroundViewModel = koinViewModel<BackgroundViewModel>()
    // collectAsState makes this composable recompose whenever the background view model emits a
    // new style.
    val backgroundState = backgroundViewModel.viewState.collectAsState().value
    val background = backgroundState.style
    // Two translucent blacks, the second more opaque, give the vignette its mid and outer shades.
    val topGradientColor = Color(0x4E000000)
    val topGradientColor2 = Color(0x9C000000)
    // Brush.radialGradient takes pixels, so half the screen size in dp is multiplied by density.
    // For example, 360dp wide at density 3 gives 540px, which is the center x and also the radius.
    val halfWidth = (LocalDensity.current.density * (LocalConfiguration.current.screenWidthDp / 2f))
    val halfHeight = (LocalDensity.current.density * (LocalConfiguration.current.screenHeightDp / 2f))

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        ScreenBackground(styleSet = background)
        // The vignette drawn over the background is transparent at the screen center and darkens
        // out to half the screen width. Past that radius the default clamp mode keeps the darkest
        // color to the edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(Color.Transparent, topGradientColor, topGradientColor2),
                        center = Offset(halfWidth, halfHeight),
                        radius = halfWidth
                    )
                )
        )
        // The status bar inset is added before the fixed 32dp, so the content starts below the
        // status bar on any device. SpaceBetween pushes the time and title to the top and the
        // buttons to the bottom.
        Column(
            modifier = Modifier
                .padding(
                    top = WindowInsets
                        .statusBars
                        .asPaddingValues()
                        .calculateTopPadding()
                )
                .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 12.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the minute is padded to two digits, so 7 hours and 5 minutes shows as 7:05
                // and the hour keeps one or two digits.
                Text(
                    text = "${
                        millisecondsSinceMidnightToLocalTime(state.alarm.millisecondsSinceMidnight)
                            .run { "${hour}:${minute.toString().padStart(2, '0')}" }
                    }",
                    color = Color.White,
                    fontSize = 72.sp,
                    fontFamily = gravitasOneFamily
                )

                Text(
                    text = state.alarm.title,
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = baloo2Family
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            // The standard method turns the alarm off at once; the others open
                            // their challenge.
                            when (state.alarm.disableMethod) {
                                DisableMethod.CALCULATE -> openSolveEquation(navController, state)
                                DisableMethod.REWRITE -> openWriteText(navController, state)
                                DisableMethod.SHAKE -> openShake(navController, state)
                                DisableMethod.CATCH -> openCatch(navController, state)
                                DisableMethod.RANDOM -> {
                                    // nextInt(4) returns 0 to 3 inclusive, so each of the four
                                    // challenges is equally likely and the inner when covers every
                                    // possible value. A new choice is made on each tap.
                                    when (Random.nextInt(4)) {
                                        0 -> openSolveEquation(navController, state)
                                        1 -> openWriteText(navController, state)
                                        2 -> openShake(navController, state)
                                        3 -> openCatch(navController, state)
                                    }
                                }

                                DisableMethod.STANDARD -> {
                                    // The alarm is dismissed before navigating, with the same
                                    // back-stack clearing the Postpone button uses below, so the
                                    // dismissal is requested even though this screen leaves the
                                    // stack.
                                    viewModel.dismissAlarm(state.alarm.requireId())
                                    navController.navigate("HomeScreen") {
                                        popUpTo(navController.graph.startDestinationId) {
                                            inclusive = true
                                        }
                                        launchSingleTop = true
                                    }
                                }
                            }
                        },
                    color = Color.White,
                ) {
                    // The Box centers the label across the full-width surface.
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            modifier = Modifier.padding(15.dp),
                            text = "Disable alarm",
                            color = Color.Black,
                            fontSize = 21.sp,
                            fontFamily = baloo2Family
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Unlike the Disable button, this surface has no fillMaxWidth, so it is only as
                // wide as its padded label. The clip keeps the click ripple inside the same
                // rounded shape the surface draws.
                Surface(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            // Postpone snoozes the alarm, then clears the back stack up to and
                            // including the start destination and opens HomeScreen as a single
                            // instance, so Back cannot return to this screen.
                            viewModel.snoozeAlarm(state.alarm)
                            navController.navigate("HomeScreen") {
                                popUpTo(navController.graph.startDestinationId) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                            }
                        },
                    color = Color.White.copy(alpha = 0.16f),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            modifier = Modifier.padding(15.dp),
                            text = "Postpone",
                            color = Color.White,
                            fontSize = 21.sp,
                            fontFamily = baloo2Family
                        )
                    }
                }
            }
        }
    }
}

/**
 * The difficulty is passed as the enum name inside the route string, so the receiving destination
 * must parse that same name. Renaming a DifficultyLvl constant changes the route. The alarm's id
 * goes with it, for the challenge to dismiss that alarm.
 */
private fun openSolveEquation(
    navController: NavController,
    state: DisableAlarmViewState.Loaded
) {
    navController.navigate(
        route = "DisableSolveEquation/difficultyLvl=${state.alarm.difficultyLvl.name}/id=${state.alarm.requireId()}",
    )

}

/**
 * This helper follows the same route pattern as openSolveEquation, with the DisableTextWrite
 * prefix. The destination's declared route must match this exact text, including the
 * difficultyLvl= and id= segments.
 */
private fun openWriteText(
    navController: NavController,
    state: DisableAlarmViewState.Loaded
) {
    navController.navigate(
        route = "DisableTextWrite/difficultyLvl=${state.alarm.difficultyLvl.name}/id=${state.alarm.requireId()}"
    )

}

/**
 * This helper builds the shake challenge route, carrying the difficulty name and id in the same
 * order as the other challenges.
 */
private fun openShake(
    navController: NavController,
    state: DisableAlarmViewState.Loaded
) {
    navController.navigate(
        route = "DisableShake/difficultyLvl=${state.alarm.difficultyLvl.name}/id=${state.alarm.requireId()}",
    )

}

/**
 * This helper builds the catching-star challenge route. It is the fourth target that RANDOM can
 * pick, for value 3.
 */
private fun openCatch(
    navController: NavController,
    state: DisableAlarmViewState.Loaded
) {
    navController.navigate(
        route = "DisableCatchingStar/difficultyLvl=${state.alarm.difficultyLvl.name}/id=${state.alarm.requireId()}",
    )

}


/**
 * The preview builds a Loaded state directly and skips DisableAlarmScreen's loading step. It uses
 * CALCULATE and MEDIUM, so the Disable button in this sample targets the DisableSolveEquation
 * route with difficultyLvl=MEDIUM and id=1.
 */
@Preview
@Composable
fun DisableAlarmScreenViewPrev() {
    // rememberNavController gives the preview a controller of its own, which is used only to
    // satisfy the view's parameter.
    val controller = rememberNavController()
    DisableAlarmScreenView(
        navController = controller,
        state = DisableAlarmViewState.Loaded(
            alarm = Alarm(
                alarmID = AlarmID.ExistingAlarm(1),
                title = "sda",
                millisecondsSinceMidnight = 21321L,
                isActive = true,
                daysOfWeek = emptyList(),
                disableMethod = DisableMethod.CALCULATE,
                difficultyLvl = DifficultyLvl.MEDIUM,
                snoozeTime = 5,
                melodyId = 1,
                gentleAlarm = false,
                snoozeAlarm = false,
                preAlarm = false,
            )
        )
    )
}

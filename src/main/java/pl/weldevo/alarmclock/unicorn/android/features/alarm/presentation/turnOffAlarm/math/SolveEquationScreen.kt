/*
 * Shows a screen where the user must type the answer to an equation to turn off the alarm.
 * SolveEquationScreen gets the view model state, the no-ads flag and the rewarded ad, then passes
 * them as plain values and lambdas to the stateless SolveEquationScreenContent. When the state
 * reports a wrong answer after a check, the screen vibrates, shakes the answer field and clears it
 * after half a second. When it reports a good one, a "well done" text grows, and the end of that
 * animation dismisses the alarm and navigates back.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.math

import android.text.TextUtils
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.SkippButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.math.model.SolveEquationContract
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.utils.vibrateStrong
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily
import pl.weldevo.alarmclock.unicorn.android.fonts.srirachaFamily
import unnamed.weldevoApi
import kotlin.math.roundToInt

@Composable
fun SolveEquationScreen(navController: NavController) {
    val viewModel = koinViewModel<SolveEquationViewModel>()
    val state by viewModel.state.collectAsState()
    // The initial value of false means the user counts as non-premium for the skip button until
    // the flow emits.
    val isPremium by weldevoApi().noAdsActive.collectAsState(initial = false)
    val rewardedAds = weldevoApi().rewardedAd
    SolveEquationScreenContent(
        dismissAlarm = {viewModel.dismissAlarm()},
        isPremium = isPremium,
        state = state,
        insertResult = {viewModel.insertResult(it)},
        clickCheck = {viewModel.clickCheckResult()},
        openRewardedAds = {rewardedAds.showRewardedAd {
            // The ad callback gets a Boolean, and only true dismisses the alarm and leaves the
            // screen; false keeps the user on the equation.
            if (it) {
                viewModel.dismissAlarm()
                navController.popBackStack()
            }
        }},
        openMain = {navController.popBackStack()}
    )
}

@Composable
fun SolveEquationScreenContent(
    dismissAlarm: () -> Unit,
    isPremium: Boolean,
    state: SolveEquationContract,
    insertResult: (String) -> Unit,
    clickCheck: () -> Unit,
    openRewardedAds: () -> Unit,
    openMain: () -> Unit
) {
    // Any other contract variant draws nothing at all.
    if (state !is SolveEquationContract.SolveEquationState) return
    val view = LocalView.current
    val focusRequester = remember { FocusRequester() }
    val shakeAnimation = remember { Animatable(0f) }
    // Holds a timestamp that keys the shake effect below, so each wrong check restarts the shake
    // even if an earlier one had the same outcome; 0 means no shake has been requested yet.
    val triggerShake = remember { mutableLongStateOf(0L) }



    // Keyed on checkResultActive, so the effect reruns only when that flag changes, and it acts
    // only on a change to an active check with a wrong answer.
    LaunchedEffect(state.checkResultActive) {
        if (state.checkResultActive && state.isGoodSolution.not()) {
            view.vibrateStrong()
            triggerShake.longValue = System.currentTimeMillis()
            delay(500L)
            // The 500 ms delay leaves the red wrong answer visible for a moment before the field
            // is emptied.
            insertResult("")
        }
    }

    // Waits one frame so the text field holding the requester is composed and attached, because
    // asking for focus before that fails.
    LaunchedEffect(focusRequester) {
        awaitFrame()
        focusRequester.requestFocus()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Image(
            painter = painterResource(R.drawable.img_calc_back),
            "",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        // imePadding lifts the unicorn above the soft keyboard instead of letting it sit behind
        // it.
        Image(painter = painterResource(R.drawable.unicorn_alarm),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 34.dp)
                .imePadding())

        // Grows from 0 to 54 sp over 1200 ms after a 100 ms delay once a good solution is checked,
        // and counts as finished within 1 sp of the target. The listener also fires after
        // shrinking back to 0, so the isGoodSolution guard stops that path from dismissing the
        // alarm.
        val fontSize by animateFloatAsState(
            targetValue = if (state.checkResultActive && state.isGoodSolution) 54f else 0f,
            animationSpec = tween(durationMillis = 1200, delayMillis = 100),
            label = "",
            visibilityThreshold = 1f,
            finishedListener = { if(state.isGoodSolution) {dismissAlarm(); openMain()} },
        )
        Text(
            text = stringResource(R.string.well_done),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 120.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = fontSize.sp,
                fontFamily = galadaFamily,
                fontWeight = FontWeight(400),
                color = White,
            )
        )


        Column(modifier = Modifier
            .padding(top = 32.dp)
            .imePadding()
        ) {
            // On success this block shrinks to 1 dp, which in effect hides the skip button while
            // "well done" plays.
            Column(
                modifier = Modifier
                    .then(
                        if (state.checkResultActive && state.isGoodSolution)
                            Modifier.size(1.dp)
                        else
                            Modifier.fillMaxWidth()
                    )
            ) {

                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(36.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // Receives the visibility flag from the state, the premium flag, a plain back
                    // action and the rewarded-ad action.
                    SkippButton(state.showSkippButton, isPremium, openMain, openRewardedAds)
                }

            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Equations shorter than 6 characters use 64 sp and longer ones 44 sp. For
                // example, "2+3" gets 64 sp, while "12+345" is exactly 6 characters and gets 44
                // sp.
                val textStyle = TextStyle(
                    fontSize = if(state.equation.length < 6) 64.sp else 44.sp,
                    fontFamily = srirachaFamily,
                    fontWeight = FontWeight(400),
                    color = White,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.64.sp,
                )
                // Matches the equation's size so the answer lines up with it, and turns red
                // (0xFFFF5050) only while a checked answer is wrong.
                val textStyle2 = TextStyle(
                    color = if (state.isGoodSolution.not() && state.checkResultActive) Color(
                        0xFFFF5050) else White,
                    fontSize = if(state.equation.length < 6) 64.sp else 44.sp,
                    fontFamily = srirachaFamily,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.64.sp,
                )
                Text(
                    text = stringResource(R.string.solve_the_equation),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = White,
                    fontSize = 20.sp,
                    fontFamily = srirachaFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )

                // The "=" is appended here, so state.equation holds only the left-hand side.
                Text(
                    text = state.equation + "=",
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-12).dp)
                        .padding(0.dp),
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle
                )
                // Swings through 11 alternating targets, +4, -4, +4 and so on, ending on +4 at i =
                // 10, and then springs back to 0. The very stiff non-bouncy spring keeps each
                // swing short.
                LaunchedEffect(triggerShake.longValue) {
                    // Skips the first composition, when the key is still 0 and no wrong answer has
                    // happened.
                    if (triggerShake.longValue == 0L) return@LaunchedEffect

                    val shakeDp = 4f
                    val times = 11
                    repeat(times) { i ->
                        val target = if (i % 2 == 0) shakeDp else -shakeDp
                        shakeAnimation.animateTo(target, spring(stiffness = 100_000f, dampingRatio = Spring.DampingRatioNoBouncy))
                    }

                    shakeAnimation.animateTo(0f)
                }
                // The shake value is rounded to whole dp, so the field jumps between -4, 0 and 4
                // dp positions rather than moving smoothly.
                Column(
                    modifier = Modifier.offset(x = shakeAnimation.value.roundToInt().dp, y = (-40).dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // The repeated stops at 0.25 and 0.7 make hard edges, so the caret is white
                    // only between 25% and 70% of the line height and is shorter than the text
                    // line.
                    val cursorBrush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.0f to Color.Transparent,
                            0.25f to Color.Transparent,

                            0.25f to Color.White,
                            0.7f to Color.White,

                            0.7f to Color.Transparent,
                            1f to Color.Transparent
                        )
                    )

                    BasicTextField(
                        value = state.result,
                        onValueChange = { if (TextUtils.isDigitsOnly(it) && it.length <= 4) { insertResult(it) } },
                        modifier = Modifier.focusRequester(focusRequester),
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                        textStyle = textStyle2,
                        singleLine = true,
                        maxLines = 1,
                        cursorBrush = cursorBrush
                    )


                    Image(
                        painter = painterResource(R.drawable.image_line),
                        "",
                        modifier = Modifier.offset(y = (-12).dp)
                    )


                }
            }

            // The weight takes up the leftover height, pushing the check panel to the bottom.
            // Because the outer column uses imePadding, the panel sits just above the keyboard.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .background(Color(0xFFDEF1FF))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
                        .background(
                            color = Color(0xFFF4CDE0),
                            shape = RoundedCornerShape(12.dp)
                        )
                ) {
                    // Enabled only when the state allows it. While disabled, it shows a white
                    // background with translucent dark text.
                    Button(
                        onClick = clickCheck,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.isActiveButton,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFF0062), disabledBackgroundColor = Color(0xFFFFFFFF))
                    ) {
                        Text(
                            text = stringResource(R.string.check),
                            color = if (state.isActiveButton) White else Color(0x80503E44),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = baloo2Family
                        )
                    }
                }
            }
        }
    }


}


@Preview(showBackground = true)
@Composable
fun SolveEquationScreenContentPreview() {
    // The preview state's six positional values follow the contract constructor's order, and the
    // long equation exercises the 44 sp text size.
    SolveEquationScreenContent(
        dismissAlarm = {},
        isPremium = true,
        state = SolveEquationContract.SolveEquationState(
            "2+3+234234",
            "",
            true,
            true,
            true,
            false
        ),
        insertResult = {},
        clickCheck = {},
        openRewardedAds = {},
        openMain = {}
    )
}

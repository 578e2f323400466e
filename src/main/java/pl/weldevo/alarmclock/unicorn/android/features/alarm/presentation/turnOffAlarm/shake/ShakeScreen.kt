/*
 * Draws the shake-to-dismiss alarm screen and connects it to a view model, a premium and
 * rewarded-ad source, and navigation. ShakeScreen collects the view model state and the premium
 * flag, then passes plain values and callbacks to ShakeScreenContent, which draws only for
 * ShakeContract.ShakeState. Each new showSprinkles value replays a Lottie animation once: it
 * vibrates at the start, then updates the sprinkle image and progress bars after the halfway
 * point. When isGoodSolution turns true, the alarm is dismissed and a growing "well done" text
 * appears, and the end of that growth pops the back stack. A skip button offers a direct exit or
 * an exit through a rewarded ad.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.shake

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay

import org.koin.androidx.compose.koinViewModel

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.SkippButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.shake.model.ShakeContract
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.utils.vibrateStrong

import unnamed.weldevoApi

/**
 * Wiring layer that turns the view model, premium status and ad source into plain arguments for
 * ShakeScreenContent, so the content composable can also be called with simple lambdas, as the
 * preview does.
 */
@Composable
fun ShakeScreen(
    navController: NavController,
) {
    val shakeViewModel = koinViewModel<ShakeViewModel>()
    val state = shakeViewModel.state.collectAsState()
    // Starts as false until the flow emits, so the first frames render the skip button as for a
    // non-premium user.
    val isPremium = weldevoApi().noAdsActive.collectAsState(false)
    val rewardedAd = weldevoApi().rewardedAd

    ShakeScreenContent(
        dismissAlarm = shakeViewModel::dismissAlarm,
        isPremium = isPremium.value,
        state = state.value,
        openRewardedAds = {
            rewardedAd.showRewardedAd {
                // The alarm is dismissed and the screen left only when the ad callback reports
                // true; on false the user stays on this screen.
                if (it) {
                    shakeViewModel.dismissAlarm()
                    navController.popBackStack()
                }
            }
        },
        openMain = {
            navController.popBackStack()
        }
    )
}

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ShakeScreenContent(
    dismissAlarm: () -> Unit,
    isPremium: Boolean,
    state: ShakeContract,
    openRewardedAds: () -> Unit,
    openMain: () -> Unit
) {
    // Any other contract state returns before any UI is emitted, so the screen stays empty.
    if (state !is ShakeContract.ShakeState) return

    val view = LocalView.current
    // Flips to true only from the LaunchedEffect below. It swaps the pulsing prompt for the
    // growing "well done" text.
    var showGoodText = remember {
        mutableStateOf(false)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFE7F0))
    ) {
        // Holds the drawable id layered over the donut. It starts at sprinkles_0 and only moves
        // forward as showSprinkles rises.
        val sprinkle = remember { mutableIntStateOf(R.drawable.sprinkles_0) }
        // Last showSprinkles value whose animation passed the halfway point; the progress bars
        // read it to choose their opacity.
        val clickToSprinkle = remember { mutableIntStateOf(0) }

        Image(
            painter = painterResource(id = R.drawable.donut),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 60.dp),
            contentScale = ContentScale.FillWidth
        )

        // Drawn after the donut with the same size, alignment and padding, so the sprinkles sit
        // exactly on top of it.
        Image(
            painter = painterResource(id = sprinkle.value),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 60.dp),
            contentScale = ContentScale.FillWidth
        )

        // A negative count, such as the -1 in the preview, skips the animation and leaves the
        // sprinkle image and bars as they are.
        if (state.showSprinkles >= 0) {
            // Restart the animation whenever the sprinkle count changes
            key(state.showSprinkles) {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(
                        R.raw.animation_donut
                    )
                )

                // Plays the composition once at 1.8x speed, so progress runs from 0 to 1 a single
                // time for each key value.
                val progress by animateLottieCompositionAsState(
                    composition,
                    restartOnPlay = false,
                    iterations = 1,
                    cancellationBehavior = LottieCancellationBehavior.OnIterationFinish,
                    speed = 1.8f
                )

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxSize()
                )

                // Progress is read during composition, so this branch runs on every recomposition
                // in the first tenth of the animation, not just once.
                if (progress < 0.1f) {
                    view.vibrateStrong()
                } else if (progress > 0.5f) {

                    // Example: showSprinkles 2 selects sprinkles_3. Any value of 4 or more selects
                    // sprinkles_5, so the image stops changing after five steps.
                    sprinkle.value = when (state.showSprinkles) {
                        0 -> R.drawable.sprinkles_1
                        1 -> R.drawable.sprinkles_2
                        2 -> R.drawable.sprinkles_3
                        3 -> R.drawable.sprinkles_4
                        4 -> R.drawable.sprinkles_5
                        else -> R.drawable.sprinkles_5
                    }

                    // Set at the same point as the image, so the bars light up in sync with the
                    // sprinkles rather than at the start of the animation.
                    clickToSprinkle.value = state.showSprinkles
                }
            }
        }

        // EASY shows no bars. MEDIUM omits the second and fourth bars, leaving three that light at
        // counts 1, 3 and 5. Every other level shows five bars lit at counts 1 to 5. Example:
        // MEDIUM with count 3 shows the first two bars solid and the third at 0.1 alpha.
        if (state.level != "EASY") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 124.dp, end = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each bar has weight 1, so the visible bars split the row width equally after the
                // 8 dp gaps.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(16.dp)
                        .background(
                            color = Color(0xFFFF0062).copy(
                                alpha = if (clickToSprinkle.value >= 1) 1f else 0.1f
                            ), RoundedCornerShape(12.dp)
                        )
                )
                if (state.level != "MEDIUM") {
                    Spacer(modifier = Modifier.width(8.dp))
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(16.dp)
                            .background(
                                color = Color(0xFFFF0062).copy(
                                    alpha = if (clickToSprinkle.value >= 2) 1f else 0.1f
                                ), RoundedCornerShape(12.dp)
                            )
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(16.dp)
                        .background(
                            color = Color(0xFFFF0062).copy(
                                alpha = if (clickToSprinkle.value >= 3) 1f else 0.1f
                            ), RoundedCornerShape(12.dp)
                        )
                )
                if (state.level != "MEDIUM") {
                    Spacer(modifier = Modifier.width(8.dp))
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(16.dp)
                            .background(
                                color = Color(0xFFFF0062).copy(
                                    alpha = if (clickToSprinkle.value >= 4) 1f else 0.1f
                                ), RoundedCornerShape(12.dp)
                            )
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(16.dp)
                        .background(
                            color = Color(0xFFFF0062).copy(
                                alpha = if (clickToSprinkle.value >= 5) 1f else 0.1f
                            ), RoundedCornerShape(12.dp)
                        )
                )
            }
        }

        // When showGoodText turns true, the text size grows from 0 to 54 sp over 1200 ms after a
        // 100 ms delay. The finish listener then calls openMain. While showGoodText stays false no
        // animation runs, so this path never navigates.
        val size by animateFloatAsState(
            targetValue = if (showGoodText.value) 54f else 0f,
            animationSpec = tween(
                durationMillis = 1200,
                delayMillis = 100
            ),
            visibilityThreshold = 1f, label = "",
            finishedListener = {
                openMain()
            }
        )

        // Makes the prompt pulse between 22 sp and 84 sp and back. Each leg takes 1000 ms plus a
        // 50 ms delay.
        val infiniteTransition = rememberInfiniteTransition(label = "")
        val animatedSize by infiniteTransition.animateFloat(
            initialValue = 22f, targetValue = 84f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1000, delayMillis = 50
                ), repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )

        // Always composed, but at 0 sp until the growth animation starts. It shares the prompt's
        // top padding, so it takes the prompt's place on screen.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 200.dp),
            text = stringResource(R.string.well_done),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = size.sp,
                fontFamily = pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily,
                fontWeight = FontWeight(400),
                color = Color(0xFFFF0062),
            )
        )

        // Removed as soon as showGoodText is set, so the two texts never show at full size
        // together.
        if (!showGoodText.value) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 200.dp),
                text = stringResource(R.string.shake_it),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = animatedSize.sp,
                    fontFamily = pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFFF0062),
                )
            )
        }


        // Restarts whenever isGoodSolution changes. On true, the alarm is dismissed first and the
        // text appears 1200 ms later. With the 100 ms delay and 1200 ms growth, navigation comes
        // about 2500 ms after the solution.
        LaunchedEffect(state.isGoodSolution) {
            if (state.isGoodSolution) {
                dismissAlarm()
                delay(1200)
                showGoodText.value = true
            }
        }

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(36.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Top
            ) {
                // Receives the visibility flag, the premium flag and both exit callbacks
                // unchanged. Which exit runs is decided inside SkippButton.
                SkippButton(
                    state.showSkippButton,
                    isPremium,
                    openMain = openMain,
                    openRewardedAds = openRewardedAds
                )
            }
        }
    }
}


/**
 * Renders the MEDIUM three-bar layout with the skip button shown. With showSprinkles at -1 no
 * Lottie animation is composed.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ShakeScreenContentPreview() {
    ShakeScreenContent(
        {}, true,
        ShakeContract.ShakeState(
            isGoodSolution = true,
            showSprinkles = -1,
            showSkippButton = true,
            level = "MEDIUM"
        ),
        {},
        {}
    )
}

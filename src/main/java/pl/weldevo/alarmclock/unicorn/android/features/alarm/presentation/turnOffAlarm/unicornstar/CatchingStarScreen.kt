/*
 * Runs the alarm-off mini-game, in which a unicorn bounces between the screen's left and right
 * edges and the user must tap it as many times as the level demands. CatchingStarScreen connects
 * the view model state, the premium flag and the rewarded ad to CatchingStarScreenContent, which
 * keeps all game state in remembered Compose state. Each finished pair of X and Y animations
 * starts the next leg through a LaunchedEffect, and each tap raises clickNumber, which shortens
 * the legs and fills the stars. Once the taps reach the required count, the unicorn hides and a
 * "well done" text grows. When that growth animation ends, the alarm is dismissed and the screen
 * pops back.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.picker.dpToPx
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.SkippButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar.model.CatchingStarContract
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.utils.vibrateStrong
import pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily
import unnamed.weldevoApi
import kotlin.math.PI
import kotlin.math.sin

@Composable
fun CatchingStarScreen(navController: NavController, level: String) {
    val viewModel = koinViewModel<CatchingStarViewModel>()
    val state by viewModel.state.collectAsState()
    // isPremium reads false until the noAdsActive flow emits its first value.
    val isPremium = weldevoApi().noAdsActive.collectAsState(initial = false).value
    val weldevoRewardedAd = weldevoApi().rewardedAd

    CatchingStarScreenContent(
        state = state,
        level = level,
        isPremium = isPremium,
        dismissAlarm = viewModel::dismissAlarm,
        openRewardedAds = {
            weldevoRewardedAd.showRewardedAd { rewarded ->
                if (rewarded) {
                    // Only a rewarded result dismisses the alarm and leaves the screen; a refused
                    // or failed ad leaves the game running.
                    viewModel.dismissAlarm()
                    navController.popBackStack()
                }
            }
        },
        openMain = { navController.popBackStack() },
    )
}

@Composable
fun CatchingStarScreenContent(
    dismissAlarm: () -> Unit,
    state: CatchingStarContract,
    level: String,
    isPremium: Boolean,
    openRewardedAds: () -> Unit,
    openMain: () -> Unit,
) {
    // Any other contract state, such as Loading, draws nothing at all.
    if (state is CatchingStarContract.CatchingStarState) {
        val currentX = remember { mutableStateOf(0.dp) }
        val currentY: MutableState<Dp> = remember { mutableStateOf(0.dp) }
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp.dp
        val screenWidth = configuration.screenWidthDp.dp
        // Vertical travel runs from the centre line down to startingY in four steps; for an 800dp
        // screen, startingY is 320dp and each step is 80dp.
        val startingY = screenHeight / 2 - 80.dp


        // numberRun is the current vertical step, from 0 to 4; Unicorn also uses it to pick its
        // size.
        val numberRun = remember { mutableIntStateOf(0) }
        // Both finish flags start true so that the movement effect below fires at once and sets
        // the first target.
        val finishAnimationX = remember { mutableStateOf(true) }
        val finishAnimationY = remember { mutableStateOf(true) }
        val directionDown = remember { mutableStateOf(true) }
        val directionRight = remember { mutableStateOf(true) }
        val clickNumber = remember { mutableIntStateOf(0) }
        val showUnicorn = remember { mutableStateOf(true) }
        // This is the number of catches needed; an unknown level string counts as EASY. It is
        // remembered without a key, so a later change of level is not picked up.
        val levelGame = remember {
            mutableIntStateOf(
                when (level) {
                    "EASY" -> 1
                    "MEDIUM" -> 3
                    "HARD" -> 5
                    else -> 1
                },
            )
        }

        // The 400 ms delay lets the tap feedback show before the unicorn disappears.
        LaunchedEffect(clickNumber.intValue) {
            if (clickNumber.intValue == levelGame.intValue) {
                delay(400L)
                showUnicorn.value = false
            }
        }

        // Each catch shortens every leg; from the fifth catch on, each leg takes 100 ms.
        val duration = when (clickNumber.intValue) {
            0 -> 1000
            1 -> 400
            2 -> 300
            3 -> 250
            4 -> 200
            else -> 100
        }

        // The finished listener sets the flag back to true, and that change restarts the movement
        // effect for the next leg.
        val xOffset by animateDpAsState(
            targetValue = currentX.value,
            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
            label = "",
            finishedListener = { finishAnimationX.value = true },
        )

        val yOffset by animateDpAsState(
            targetValue = currentY.value,
            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
            label = "",
            finishedListener = { finishAnimationY.value = true },
        )



        // This effect runs whenever either flag changes, but it only acts once both axes have
        // finished. It then resets both flags, so it waits for both animations again.
        LaunchedEffect(key1 = finishAnimationY.value, key2 = finishAnimationX.value) {
            if (finishAnimationX.value && finishAnimationY.value) {
                // X alternates between the left edge and screenWidth minus 124dp, and
                // directionRight records the way of travel so the sprite can be mirrored.
                currentX.value =
                    if (currentX.value == 0.dp) {
                        directionRight.value = true
                        screenWidth - 124.dp
                    } else {
                        directionRight.value = false
                        0.dp
                    }

                val nextY = startingY / 4

                val y =
                    if (directionDown.value) {
                        // The pre-increment changes numberRun before the multiply. With an 80dp
                        // step, moving down gives 80, 160, 240 and 320dp; after the flip at 4,
                        // moving up gives 240dp next.
                        nextY * (++numberRun.intValue)
                    } else {
                        nextY * (--numberRun.intValue)
                    }
                currentY.value = y
                finishAnimationX.value = false
                finishAnimationY.value = false
            }
        }

        // This effect runs after each new Y target and reverses direction at the ends, 4 and 0.
        // The flip lands before the next leg, because that leg waits for the current animation to
        // finish.
        LaunchedEffect(key1 = currentY.value) {
            if (numberRun.intValue == 4) {
                directionDown.value = false
            }
            if (numberRun.intValue == 0) {
                directionDown.value = true
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            val animationTime = 1200
            val delayText = 200

            // A size of 0sp keeps the text invisible until the goal is reached, and it then grows
            // to 54sp.
            val wellDoneText = if (clickNumber.intValue == levelGame.intValue) 54f else 0f

            // The listener runs when an animation toward a new target ends, and the target only
            // leaves 0 once the goal is met. So the usual path is dismissing the alarm and then
            // popping back through openMain.
            val wellDoneAnimation = animateFloatAsState(
                targetValue = wellDoneText,
                animationSpec = tween(animationTime, delayText),
                visibilityThreshold = 1f,
                label = "",
                finishedListener = {
                    if (clickNumber.intValue >= levelGame.intValue) {
                        dismissAlarm()
                    }
                    openMain()
                },
            )

            // "Catch me" pulses between 22 and 54 sp, taking 1 s each way after a 50 ms delay.
            val catchMeAnimate =
                rememberInfiniteTransition(label = "").animateFloat(
                    initialValue = 22f,
                    targetValue = 54f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1000, 50),
                        repeatMode = RepeatMode.Reverse,
                    ),
                    label = "",
                )

            Image(
                painter = painterResource(R.drawable.background_star_game),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 106.dp)
                    .height(60.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // There is one star per required catch, and star i turns good once clickNumber
                // exceeds i. For example, at level 3 with 2 taps, stars 0 and 1 are good and star
                // 2 is still bad.
                repeat(levelGame.intValue) { i ->
                    Image(
                        painter = painterResource(id = if (clickNumber.intValue <= i) R.drawable.bad_star else R.drawable.good_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(56.dp),
                    )
                }
            }
            // The offset is measured from the centre-left. The y value adds a 6dp sine wobble,
            // taken from yOffset in pixels, so the path waves as it descends.
            Box(
                modifier = Modifier
                    .offset(
                        x = xOffset,
                        y = sin(yOffset.dpToPx() * PI / 2 / 6).times(6).dp + yOffset,
                    )
                    .align(Alignment.CenterStart),
            ) {
                if (showUnicorn.value) {
                    Unicorn(
                        right = directionRight.value,
                        size = numberRun.intValue,
                        clickUnicorn = {
                            clickNumber.intValue++
                        },
                    )
                }
            }
            // The well-done text is always composed, but it stays at 0sp until the size animation
            // above moves it.
            Text(
                text = stringResource(R.string.well_done),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = startingY - 120.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF6442E7),
                    fontSize = wellDoneAnimation.value.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = galadaFamily,
                ),
            )
            // The pulsing prompt is removed as soon as the required number of taps is reached.
            if (clickNumber.intValue != levelGame.intValue) {
                Text(
                    text = stringResource(R.string.catch_me),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = startingY - 120.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF6442E7),
                        fontSize = catchMeAnimate.value.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = galadaFamily,
                    ),
                )
            }
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(36.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // openMain and openRewardedAds are the two exit paths handed to the skip control,
                // together with the state's flag and the premium status.
                SkippButton(state.showSkippButton, isPremium, openMain, openRewardedAds)
            }
        }
    }
}

/**
 * Draws the unicorn at a size chosen by the vertical step and mirrored while moving right. After a
 * tap it shows a click overlay for 800 ms and ignores further taps during that time. clickUnicorn
 * returns Int only because the caller's lambda ends in an increment expression.
 */
@Composable
fun Unicorn(
    right: Boolean,
    size: Int,
    clickUnicorn: () -> Int,
) {
    val showClick = remember {
        mutableStateOf(false)
    }
    val context = LocalView.current
    // Sizes 0 to 4 match numberRun, so the unicorn grows as it moves down; any other value falls
    // back to the size used for step 2.
    val (unicornWidth, unicornHeight) = when (size) {
        0 -> 88.dp to 142.dp
        1 -> 102.dp to 162.dp
        2 -> 116.dp to 182.dp
        3 -> 128.dp to 202.dp
        4 -> 139.dp to 225.dp
        else -> 116.dp to 182.dp
    }
    // Hiding the overlay after 800 ms also unlocks the tap guard below.
    LaunchedEffect(key1 = showClick.value) {
        if (showClick.value) {
            delay(800)
            showClick.value = false
        }
    }

    val clickableInteractionSource = remember { MutableInteractionSource() }

    Box {
        if (showClick.value) {
            // The overlay shifts right or left depending on which way the unicorn faces.
            Image(
                painter = painterResource(id = R.drawable.click),
                contentDescription = null,
                modifier = Modifier
                    .height(unicornHeight)
                    .width(unicornWidth)
                    .offset(
                        x = if (right) {
                            10.dp
                        } else {
                            -20.dp
                        },
                        y = -20.dp,
                    ),
                contentScale = ContentScale.FillWidth,
            )
        }
        // A scaleX of -1 mirrors the sprite horizontally when it travels right.
        Image(
            painter = painterResource(id = R.drawable.unicorn),
            contentDescription = null,
            modifier = Modifier
                .scale(
                    scaleX = if (right) -1f else 1f,
                    scaleY = 1f,
                )
                .height(unicornHeight)
                .width(unicornWidth)
                .clickable(interactionSource = clickableInteractionSource, indication = null) {
                    // This guard debounces taps, so a second tap within the 800 ms overlay window
                    // adds no catch and no vibration.
                    if (!showClick.value) {
                        context.vibrateStrong()
                        showClick.value = true
                        clickUnicorn()
                    }
                },
        )
    }
}

@Composable
@Preview
fun CatchingStarScreenContentPreview() {
    // The preview passes Loading, so it shows an empty screen because only CatchingStarState is
    // drawn.
    CatchingStarScreenContent(
        state = CatchingStarContract.Loading,
        level = "",
        isPremium = false,
        dismissAlarm = {},
        openRewardedAds = {},
        openMain = {},
    )
}

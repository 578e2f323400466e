/*
 * Runs the alarm-dismissal challenge where the user must retype a shown phrase. TextWriteScreen
 * gets the state from a Koin view model and reads the premium flag and rewarded ad from
 * weldevoApi, then hands plain lambdas to TextWriteScreenContent, which only draws and reports
 * events. Each keystroke goes through insertResult to the view model, and the screen redraws from
 * the state it exposes: result and isGoodSolution drive the phrase colouring, the red border,
 * vibration and the growing "well done" text. When that animation ends on a correct solution, the
 * alarm is dismissed, the keyboard hidden and the screen popped from the back stack.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.android.awaitFrame
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.common.SkippButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.model.TextWriteContract
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils.ColorsTransformation
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils.getGoodCharSize
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils.isBadLetter
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.utils.vibrateStrong
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily
import pl.weldevo.alarmclock.unicorn.android.fonts.srirachaFamily
import unnamed.weldevoApi

/**
 * Binds TextWriteScreenContent to the view model, the weldevoApi premium flag and rewarded ad, and
 * the NavController, so the content composable never touches those directly.
 */
@Composable
fun TextWriteScreen(
    navController: NavController
) {
    val viewModel = koinViewModel<TextWriteViewModel>()
    // Collected as Compose state, so every new value from the view model recomposes the content.
    val state by viewModel.state.collectAsState()

    // Starts as false, so the non-premium form of the skip button shows until the flow first
    // emits.
    val isPremium = weldevoApi().noAdsActive.collectAsState(initial = false).value
    val rewardedAd = weldevoApi().rewardedAd
    TextWriteScreenContent(
        state = state,
        isPremium = isPremium,
        dismissAlarm = {
            viewModel.dismissAlarm()
        },
        insertResult = {
            viewModel.insertResult(it)
        },
        openRewardedAds = {
            rewardedAd.showRewardedAd { rewarded ->
                if (rewarded) {
                    // Only a finished reward dismisses and leaves; if the ad is closed without a
                    // reward, the user stays on the challenge.
                    viewModel.dismissAlarm()
                    navController.popBackStack()
                }
            }
        },
        openMain = {
            navController.popBackStack()
        }
    )

}

/**
 * The opt-in covers LocalSoftwareKeyboardController, an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextWriteScreenContent(
    dismissAlarm: () -> Unit,
    isPremium: Boolean,
    state: TextWriteContract,
    insertResult: (String) -> Unit,
    openRewardedAds: () -> Unit,
    openMain: () -> Unit,
) {
    // Any other contract variant renders nothing, so the rest of the function can use the phrase,
    // result and flags of TextWriteState.
    if (state !is TextWriteContract.TextWriteState) return

    // Longer phrases get smaller text; for example, a 15-character phrase falls in the second
    // bucket and gets 26.sp.
    val fontSize = when {
        state.text.length < 11 -> 32.sp
        state.text.length < 21 -> 26.sp
        else -> 22.sp
    }

    // Multiplier for the ruled background lines only; with 26.sp and 1.44 the lines are 37.44 sp
    // apart, converted to pixels in the Canvas.
    val lineHeight = when {
        state.text.length < 11 -> 1.24f
        state.text.length < 21 -> 1.44f
        else -> 1.68f
    }

    // True when the latest edit made the text shorter, so backspacing over a wrong letter does not
    // vibrate again.
    val clickDelete = remember {
        mutableStateOf(false)
    }

    // Set from inside ColorsTransformation through the badLetter callback while the text field is
    // transformed, not by the view model.
    val isBadLetter = remember { mutableStateOf(false) }

    val view = LocalView.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The frame wait lets the text field attach focusRequester first; requesting focus on an
    // unattached FocusRequester throws. The keyboard is shown only after focus is set, and the
    // null-safe calls skip both when no controller exists.
    LaunchedEffect(focusRequester) {
        awaitFrame()
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    // Re-runs on each change of the typed result and vibrates only when the transformation
    // reported a bad letter and the edit was not a deletion.
    LaunchedEffect(state.result){
        if(isBadLetter.value && !clickDelete.value){
            view.vibrateStrong()
        }
    }
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFFFB36C))
    ) {
        // Paper-like ruled lines drawn 96.dp below the top, behind all the other content.
        Canvas(
            modifier = Modifier
                .padding(top = 96.dp)
                .fillMaxSize(),
            onDraw = {
                // Ruled lines spaced like the phrase's text lines
                val lineSpacing = fontSize.toPx() * lineHeight
                var y = lineSpacing
                while (y < size.height) {
                    // The first line sits one spacing below the canvas top, and the loop stops
                    // before the canvas height, so no line is drawn on the bottom edge.
                    drawLine(
                        color = Color.White,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = 1.dp.toPx()
                    )
                    y += lineSpacing
                }
            }
        )
        // imePadding moves the unicorn above the soft keyboard, so it stays visible while typing.
        Image(
            painter = painterResource(id = R.drawable.unicorn_alarm),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 34.dp, bottom = 24.dp)
                .imePadding(),
        )
        // Font size of the "well done" text, going from 0 to 54 after a 100 ms delay over 1000 ms
        // once the solution is correct; at 0 the text takes no visible space. The 1f threshold
        // lets the animation count as finished within one unit of its target.
        val sizeText: Float by animateFloatAsState(
            targetValue = if(state.isGoodSolution) 54f else 0f,
            animationSpec = tween(
                delayMillis = 100,
                durationMillis = 1000

            ),
            label = "",
            visibilityThreshold =1f,
            finishedListener = {
                if(state.isGoodSolution){
                    // The listener also runs when the size animates back to 0, so the
                    // isGoodSolution check stops an unsolved state from closing the screen.
                    // Dismiss comes first, then hiding the keyboard, then leaving the screen.
                    dismissAlarm()
                    keyboardController?.hide()
                    openMain()
                }
            }
        )
        // Always composed; it stays invisible until sizeText grows.
        Text(
            text = stringResource(id = R.string.well_done),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 120.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFF503D44),
                fontSize = sizeText.sp,
                fontWeight = FontWeight(400),
                fontFamily = galadaFamily,
            )
        )
        // imePadding shrinks this column above the keyboard, so the input box at its bottom is
        // never covered.
        Column(modifier = Modifier
            .padding(top = 32.dp)
            .imePadding()
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(36.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Whether and how the skip button appears is decided inside SkippButton from
                    // showSkippButton and isPremium; the two callbacks pass through unchanged.
                    SkippButton(
                        showSkippButton = state.showSkippButton,
                        isPremium = isPremium,
                        openMain = {
                            openMain()
                        }, openRewardedAds = openRewardedAds
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Once solved, the prompt and phrase disappear, leaving room for the growing
                    // "well done" text.
                    if (!state.isGoodSolution) {
                        Text(
                            text = stringResource(id = R.string.rewrite_the_phrase),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color(0xFF503D44),
                            fontSize = 20.sp,
                            fontFamily = srirachaFamily,
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.2.sp,
                            fontWeight = FontWeight.Normal,
                        )
                        // The phrase is shown in two spans: characters up to the count from
                        // getGoodCharSize are dark and semi-bold, and the rest are the same colour
                        // at half alpha (0x80). The count serves as both an end and a start
                        // offset, so it must stay within 0..text.length.
                        val annotatedString = buildAnnotatedString {
                            append(state.text)
                            val startGoodCharSize = state.text.getGoodCharSize(state.result)
                            addStyle(
                                style = SpanStyle(
                                    color = Color(0xFF503D44),
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = baloo2Family,
                                    letterSpacing = 0.26.sp
                                ),
                                start = 0,
                                end = startGoodCharSize
                            )
                            addStyle(
                                style = SpanStyle(
                                    color = Color(0x80503D44),
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = baloo2Family,
                                    letterSpacing = 0.32.sp
                                ),
                                start = startGoodCharSize,
                                end = state.text.length
                            )
                        }
                        // Uses the same length-based fontSize as the ruled-line spacing.
                        Text(
                            text = annotatedString,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(34.dp),
                            fontSize = fontSize,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Takes the leftover height, pushing the input box to the bottom of the
                    // column.
                    Spacer(modifier = Modifier.weight(1f))
                    val interactionSource = remember { MutableInteractionSource() }
                    // Remembered against the keyboard controller so the lambda keeps its identity
                    // across recompositions; tapping the box hides the keyboard and shows no
                    // ripple, because indication is null.
                    val onClick: () -> Unit = remember(keyboardController) { {
                        keyboardController?.hide()
                    } }
                    // The 2.dp red border appears only while isBadLetter reports the typed text
                    // against the phrase; otherwise its width is 0.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 23.dp, end = 23.dp, bottom = 16.dp)
                            .height(50.dp)
                            .border(
                                width = if (state.result.isBadLetter(state.text)) 2.dp else 0.dp,
                                color = Color(0xFFFF5050),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick =onClick
                            )
                            .background(
                                Color.White,
                                shape = RoundedCornerShape(12.dp)
                            ),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // onValueChange sets clickDelete before insertResult, so the vibration
                        // effect keyed on the new result already knows whether this edit was a
                        // deletion; for example, "Stay" to "Sta" sets it to true.
                        // ColorsTransformation gets the phrase to colour the typed text and
                        // reports bad letters through a remembered callback.
                        BasicTextField(
                            value = state.result,
                            onValueChange = {
                                clickDelete.value = it.length < state.result.length
                                insertResult(it)
                            },
                            singleLine = false,
                            cursorBrush = SolidColor(Color(0xFF503D44)),
                            textStyle = TextStyle(
                                color = Color(0xFF503D44),
                                fontSize = 20.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = baloo2Family,
                            ),
                            visualTransformation = ColorsTransformation(
                                textPattern = state.text,
                                badLetter = remember { { isBad: Boolean -> isBadLetter.value = isBad } }
                            ),
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .padding(start = 12.dp),
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                            ),
                            decorationBox = { innerTextField ->
                                innerTextField()
                            }
                        )
                    }
                }
            }
        }
    }
}




/**
 * Renders the content with a fixed TextWriteState and no-op callbacks, with no view model, ads or
 * navigation involved.
 */
@Preview(showBackground = true)
@Composable
fun SolveEquationScreenContentPreview() {
    TextWriteScreenContent(
        insertResult = {},
        isPremium = true,
        dismissAlarm = {},
        openMain = {},
        openRewardedAds = {},
        state = TextWriteContract.TextWriteState("StayStay Stay", "Sta", false, true)
    )
}

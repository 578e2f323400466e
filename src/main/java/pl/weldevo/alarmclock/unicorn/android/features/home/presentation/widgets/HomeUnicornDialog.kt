/*
 * Draws a home-screen speech bubble: a white rounded box with a pink border, a solid pink copy of
 * it shifted 4 dp down-right as a shadow, a triangular tail above, and a looping star animation on
 * its top-left corner. The whole bubble is pushed down by an offset computed from the screen width
 * and placed in the middle of three weighted slots. Inside a Box, later children draw on top, so
 * the order shadow tail, shadow box, white box, star, front tail sets the layering.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers.noRippleClickable
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers.unicornDialogStringMap
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

/**
 * Shows the dialog with its default key once per font scale from PreviewFontScale and once in an
 * 841 by 480 dp landscape frame.
 */
@Composable
@PreviewFontScale
@Preview(name = "landscape", device = "spec:orientation=landscape", widthDp = 841, heightDp = 480)
fun HomeUnicornDialogPreview() {
    HomeUnicornDialog()
}

@Composable
fun HomeUnicornDialog(dialogStringId: Int = 1) {
    val wideScreen = isWideScreen()
    // These four numbers only feed the topPadding ratio; each pair switches between a wide-screen
    // set and a normal set.
    val width = if (wideScreen) 436f else 218f
    val height = if (wideScreen) 223f else 83f
    val smallSidePadding = if (wideScreen) 175f else 59f
    val smallHeight = if (wideScreen) 282f else 153f

    // The offset grows linearly with screen width. With the normal set, 153 × 0.67 = 102.51 is
    // divided by 59 + 218 + 83 = 360, so a 360 dp wide screen gives about 102.5 dp. With the wide
    // set, 282 × 0.67 = 188.94 is divided by 834, so an 834 dp wide screen gives about 188.9 dp.
    val topPadding = (LocalConfiguration.current.screenWidthDp * (smallHeight * 0.67f) / (smallSidePadding + width + height)).dp
    val dialogTailSize = 16.dp
    val borderColor = Color(0xFFF6347A)
    // Used only by the shadow copy, so its text takes the same space as the real text but stays
    // invisible.
    val dialogTextColor = Color.Transparent

    // The composition loads asynchronously; until it is ready, lottie.value is null and
    // LottieAnimation draws nothing.
    val lottie = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_star))

    val progressLottie by animateLottieCompositionAsState(
        composition = lottie.value,
        iterations = LottieConstants.IterateForever,
    )

    Row(
        modifier = Modifier.offset(y = topPadding),
        verticalAlignment = Alignment.Top
    ) {
        // The side weights (57 each) and the centre weight (246) sum to 360, so the bubble area
        // gets 246/360, about 68%, of the row width and stays centred.
        Spacer(Modifier.weight(57f))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(246f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The shadow tail is filled with the border colour and shifted 4 dp right and
                    // down like the shadow box; it is drawn first, so everything else covers it.
                    HomeUnicornDialogTail(modifier = Modifier.padding(start = 4.dp, top = 4.dp), height = dialogTailSize, borderColor = borderColor, fillColor = borderColor)
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This spacer is half a dp shorter than the tail, so the bubble's top edge
                    // overlaps the tail's base and no gap shows between them.
                    Spacer(modifier = Modifier.height(dialogTailSize - 0.5f.dp))

                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Coloured copy of the bubble, shifted down-right so it shows as a shadow
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp, top = 4.dp)
                                .offset(y = -1.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(borderColor)
                                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                                .padding(horizontal = 15.dp, vertical = 12.dp)
                        ) {
                            // It uses the same string, font and size as the visible text, so this
                            // box measures exactly like the white one, and only the 4 dp padding
                            // difference produces the shadow offset.
                            Text(
                                textAlign = TextAlign.Center,
                                text = stringResource(unicornDialogStringMap[dialogStringId] ?: 1),
                                color = dialogTextColor,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.W500,
                                fontFamily = baloo2Family,
                                lineHeight = 16.sp
                            )
                        }

                        // Padding at end and bottom reserves the same 4 dp that the shadow uses at
                        // start and top, so both boxes get the same outer size and the white face
                        // sits up-left of the pink one. Its click handler is empty.
                        Box(
                            modifier = Modifier
                                .padding(end = 4.dp, bottom = 4.dp)
                                .noRippleClickable { }
                                .offset(y = -1.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color.White)
                                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                                .padding(horizontal = 15.dp, vertical = 12.dp)
                        ) {
                            Text(
                                textAlign = TextAlign.Center,
                                text = stringResource(unicornDialogStringMap[dialogStringId] ?: 1),
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.W500,
                                fontFamily = baloo2Family,
                                lineHeight = 16.sp
                            )
                        }

                        // Progress is passed as a lambda, so the changing value is read inside
                        // LottieAnimation rather than in this function's body. At 24 dp, pulled 6
                        // dp left and 9 dp up, the star overhangs the bubble's top-left corner.
                        LottieAnimation(
                            lottie.value,
                            { progressLottie },
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.TopStart)
                                .offset(x = (-6).dp, y = (-9).dp)
                        )
                    }

                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The front tail is drawn after the bubble column, so it lies over the
                    // bubble's top border. It has no padding, so it sits 4 dp up-left of the
                    // shadow tail, matching the two boxes.
                    HomeUnicornDialogTail(height = dialogTailSize, borderColor = borderColor)
                }
            }
        }
        // This weight must match the leading spacer's; changing one without the other moves the
        // bubble off centre.
        Spacer(Modifier.weight(57f))
    }
}

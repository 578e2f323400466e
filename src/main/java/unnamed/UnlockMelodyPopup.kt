/*
 * Shows a popup that offers to unlock a melody for coins, or to close the offer with a "got it"
 * button. UnlockMelodyPopup wraps the card layout of UnlockMelodyPopupUI in CustomPopup and shares
 * two caller-owned states with it: openDialogState, which is the open flag, and melody, which is
 * the melody on offer. The card is drawn only while melody holds a value. The background-tap and
 * dismiss paths clear both states. The two buttons inside the card set only the open flag to false
 * and leave melody as it is.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.BuildConfig
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomPopup
import pl.weldevo.alarmclock.unicorn.android.components.ElevatedButtonRainbowBorder
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconColor
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconId
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * Both dismiss callbacks set the flag to false and melody to null, so the caller must set melody
 * again before it shows the popup next time. The unlock callback gets no arguments, so it has to
 * read the chosen melody from its own state.
 */
@Composable
fun UnlockMelodyPopup(
    openDialogState: MutableState<Boolean>,
    melody: MutableState<Melody?>,
    unlockMelodyButtonOnPressed: () -> Unit,
) {
    CustomPopup(
        onBackgroundTap = {
            openDialogState.value = false
            melody.value = null
        },
        onPopupDismiss = {
            openDialogState.value = false
            melody.value = null
        },
    ) {
        // If melody is null, the popup has no content. `let` takes a non-null copy m, so the
        // layout below never sees null even if the state changes later.
        melody.value?.let { m ->
            UnlockMelodyPopupUI(
                openDialogCustom = openDialogState,
                melody = m,
                unlockCallback = unlockMelodyButtonOnPressed,
            )
        }
    }
}

/**
 * Builds a card with a round category badge that overlaps its top edge. The badge is 110dp tall
 * from the top of the Box, and the card starts 58dp down, so 52dp of the badge lies over the card.
 * The card's top padding of 50dp moves the text to 108dp, which is below the badge's lower edge at
 * 110dp only once the extra 16dp inner padding is added.
 */
@Composable
fun UnlockMelodyPopupUI(
    modifier: Modifier = Modifier,
    openDialogCustom: MutableState<Boolean>,
    melody: Melody,
    unlockCallback: () -> Unit,
) {
    // Box draws its children in order, so the badge declared after the Card is painted on top of
    // it.
    Box(contentAlignment = Alignment.TopStart) {
        Card(
            modifier =
                Modifier
                    .padding(start = 10.dp, end = 10.dp, top = 58.dp, bottom = 15.dp),
            shape = RoundedCornerShape(10.dp),
            elevation =
                CardDefaults
                    .cardElevation(defaultElevation = 2.dp),
        ) {
            // The caller's modifier is applied to this inner column, not to the Card, so it
            // affects the white content area inside the card's rounded shape.
            Column(
                modifier =
                    modifier
                        .background(Color.White)
                        .padding(top = 50.dp),
            ) {
                // Title and description are centred horizontally. The name also fills the width
                // and uses TextAlign.Center, so long names wrap centred.
                Column(
                    modifier =
                        Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = melody.name,
                        modifier =
                            Modifier
                                .padding(top = 5.dp)
                                .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style =
                            TextStyle(
                                color = Color(0xFFFF0062),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = baloo2Family,
                            ),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.unlock_melody_popup_descr),
                        style =
                            TextStyle(
                                color = Color(0xFF503D44),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = baloo2Family,
                            ),
                    )
                }
                // The buttons are stacked with 12dp side margins, and 16dp at the bottom closes
                // the card.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 12.dp,
                                end = 12.dp,
                                bottom = 16.dp,
                            ),
                ) {
                    // The callback runs before the flag is cleared, so it still sees the popup
                    // open and melody set. The label swaps every "{count}" in the string resource
                    // for the melody's coinCost, or for BuildConfig.MELODY_UNLOCK_COST as a Long
                    // when coinCost is null. For example, a coinCost of 30 gives "30" and a null
                    // coinCost gives the build constant.
                    ElevatedButtonRainbowBorder(
                        onClick = {
                            unlockCallback.invoke()
                            openDialogCustom.value = false
                        },
                        content = {
                            Text(
                                text =
                                    stringResource(R.string.unlock_melody_popup_unlock_for_coins)
                                        .replace(
                                            "{count}",
                                            (
                                                melody.coinCost
                                                    ?: BuildConfig.MELODY_UNLOCK_COST.toLong()
                                            ).toString(),
                                        ),
                                style =
                                    TextStyle(
                                        color = Color(0xFF641E0D),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W700,
                                        fontFamily = baloo2Family,
                                        shadow =
                                            Shadow(
                                                color = Color.White,
                                                offset = Offset(x = 0f, y = 2f),
                                                blurRadius = 0f,
                                            ),
                                        textAlign = TextAlign.Justify,
                                    ),
                            )
                        },
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // This button only closes the popup. It does not call unlockCallback, and
                    // melody keeps its value.
                    CustomElevatedButton(
                        onClick = {
                            openDialogCustom.value = false
                        },
                        content = {
                            Text(
                                text = stringResource(R.string.dialog_got_it_button),
                                style =
                                    TextStyle(
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W700,
                                        fontFamily = baloo2Family,
                                        textAlign = TextAlign.Justify,
                                    ),
                            )
                        },
                    )
                }
            }
        }

        // The outer circle paints an opaque white disc under the badge. The inner circle's
        // category tint has an alpha of 0.2, so without this disc the card and the scrim would
        // show through the tint.
        Box(
            modifier =
                Modifier
                    .size(110.dp)
                    .align(Alignment.TopCenter)
                    .border(BorderStroke(2.dp, Color.White), CircleShape)
                    .padding(1.dp)
                    .clip(CircleShape)
                    .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // The outer box's 1dp padding limits this box to 108dp despite size(110.dp). It then
            // adds its own white ring, and on the white disc below, its 20%-alpha category colour
            // shows as a pale tint.
            Box(
                modifier =
                    Modifier
                        .size(110.dp)
                        .align(Alignment.TopCenter)
                        .border(BorderStroke(2.dp, Color.White), CircleShape)
                        .padding(1.dp)
                        .clip(CircleShape)
                        .background(melody.category.iconColor().copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is a fixed 50dp whatever the category. The empty contentDescription
                // leaves the image without a spoken label for accessibility services.
                Image(
                    painter = painterResource(id = melody.category.iconId()),
                    contentDescription = "",
                    modifier = Modifier.size(50.dp),
                )
            }
        }
    }
}

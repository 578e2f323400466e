/*
 * Shows a popup that offers to unlock a screen filter, either blue light or dim, by watching a
 * rewarded ad, or to buy premium. UnlockFilterPopup places the content inside CustomPopup.
 * UnlockFilterPopupUI chooses the text, icon and colours from filterMode and draws a card with a
 * round badge overlapping its top edge. The caller owns a single MutableState<Boolean>, and the
 * popup closes by writing false to it on a background tap or on either button. The two previews
 * render each mode with no-op callbacks.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.ElevatedButtonRainbowBorder
import pl.weldevo.alarmclock.unicorn.android.components.CustomPopup
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import unnamed.weldevoApi

/**
 * The caller shows and hides this popup through openDialogState. The dismiss callback is empty, so
 * the popup closes only when something writes false to that state: a background tap here, or a
 * button in UnlockFilterPopupUI.
 */
@Composable
fun UnlockFilterPopup(
    openDialogState: MutableState<Boolean>,
    unlockCallback: () -> Unit,
    getPremiumOnPressed: () -> Unit,
    filterMode: FilterMode
) {
    CustomPopup(
        onPopupDismiss = {},
        onBackgroundTap = { openDialogState.value = false },
    ) {
        UnlockFilterPopupUI(
            openDialogCustom = openDialogState,
            filterMode = filterMode,
            unlockCallback = unlockCallback,
            getPremiumOnPressed = getPremiumOnPressed
        )
    }
}


@Composable
fun UnlockFilterPopupUI(
    modifier: Modifier = Modifier,
    openDialogCustom: MutableState<Boolean>,
    filterMode: FilterMode,
    unlockCallback: () -> Unit,
    getPremiumOnPressed: () -> Unit
) {
    // This when is used as an expression, so it has to cover every FilterMode. A new mode will not
    // compile until it gets its own branch with its own text, icon and colours.
    val config: UnlockFilterPopupConfig = when(filterMode) {
        FilterMode.BlueLight -> UnlockFilterPopupConfig(
            popupText = stringResource(id = R.string.protect_your_eyes_with_blue_light_filter),
            topCircleIcon = R.drawable.ic_night_mode,
            topIconColor = Color(0xFFFF8A00),
            topCircleColor = Color(0xFFFFE6C9),
            iconSize = 44.dp
        )
        // The brightness icon is drawn larger than the night icon, at 57dp against 44dp, inside
        // the same 110dp circle.
        FilterMode.Dim -> UnlockFilterPopupConfig(
            popupText = stringResource(id = R.string.get_better_sleep_with_dimmed_screen),
            topCircleIcon = R.drawable.ic_brightness_mode,
            topIconColor = Color(0xFF428FED),
            topCircleColor = Color(0xFFD7E9FF),
            iconSize = 57.dp
        )
    }
    Box {
        // The 58dp top padding makes the 110dp badge, aligned to the top of the outer Box, overlap
        // the card by 52dp. Inside the card, the 50dp padding plus this column's 16dp puts the
        // text at 58 + 50 + 16 = 124dp from the top, below the badge's bottom edge at 110dp.
        Card(
            modifier = Modifier.padding(start = 10.dp, top = 58.dp, end = 10.dp, bottom = 15.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 2.dp
        ) {
            Column(
                modifier = modifier
                    .background(Color.White)
                    .padding(top = 50.dp)
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                ) {

                    // The explicit fontSize argument takes precedence over the fontSize in style,
                    // so the text renders at 26sp, not 20sp. The colour, weight and family still
                    // come from the style.
                    Text(
                        text = config.popupText,
                        modifier = Modifier
                            .padding(
                                top = 5.dp,
                            )
                            .fillMaxWidth(),
                        fontSize = 26.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = AppColors.mainColor,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = baloo2Family,
                        ),
                    )
                }

                // The rewarded ad handle is fetched on every recomposition. The click lambda below
                // uses whichever handle was current when that composition ran.
                val rewardedAd = weldevoApi().rewardedAd

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
                ) {
                    // The dialog is closed right after the ad is requested and does not wait for
                    // the result. The reward callback can therefore run after the popup is gone.
                    // If the ad reports no reward, the filter stays locked and nothing here tells
                    // the user.
                    ElevatedButtonRainbowBorder(
                        onClick = {
                            // Unlock only when the ad granted its reward
                            rewardedAd.showRewardedAd { isRewarded ->
                                if (isRewarded) {
                                    unlockCallback()
                                }
                            }
                            openDialogCustom.value = false
                        }
                    ) {
                        Text(
                            text = stringResource(R.string.unlock_for_24h),
                            textAlign = TextAlign.Center,
                            color = Color(0xFF222222),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(6.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // The premium callback runs before the dialog closes, so the caller can start
                    // its flow while the popup is still marked open.
                    CustomElevatedButton(
                        onClick = {
                            getPremiumOnPressed()
                            openDialogCustom.value = false
                        }
                    ) {
                        Text(text = stringResource(R.string.get_premium))
                    }
                }

            }

        }

        // The order of the modifiers matters. The 2dp white ring is drawn on the full 110dp
        // circle, then the 1dp padding and the clip keep the coloured fill inside the ring's edge
        // instead of painting over it.
        Box(
            modifier = Modifier
                .size(110.dp)
                .align(Alignment.TopCenter)
                .border(
                    border = BorderStroke(2.dp, Color.White),
                    shape = CircleShape
                )
                .padding(1.dp)
                .clip(CircleShape)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(config.topCircleColor),
                contentAlignment = Alignment.Center,
            ) {
                // The tint recolours the whole drawable with topIconColor, so the icon's own
                // colours are not shown.
                Icon(
                    painter = painterResource(id = config.topCircleIcon),
                    contentDescription = "",
                    modifier = Modifier.size(config.iconSize),
                    tint = config.topIconColor
                )
            }

        }

    }

}


/**
 * Each preview gets a fresh mutableStateOf(false) that nothing reads. A button click there only
 * writes false to it again.
 */
@Preview
@Composable
fun UnlockFilterPopupUIPreview() {
    UnlockFilterPopupUI(
        openDialogCustom = mutableStateOf(false),
        filterMode = FilterMode.BlueLight,
        unlockCallback = {},
        getPremiumOnPressed = {}
    )
}

@Preview
@Composable
fun UnlockDimFilterPopupUIPreview() {
    UnlockFilterPopupUI(
        openDialogCustom = mutableStateOf(false),
        filterMode = FilterMode.Dim,
        unlockCallback = {},
        getPremiumOnPressed = {}
    )
}

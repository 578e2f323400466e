/*
 * A shared Material 3 top app bar. It checks its argument combinations first and then fills three
 * slots. The title slot holds either the floating player or a styled text title. The navigation
 * slot holds a menu or back icon. The actions slot holds an optional premium button. The preview
 * functions below render typical configurations.
 */
package pl.weldevo.alarmclock.unicorn.android.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.models.FloatingPlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.widgets.FloatingPlayer
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.MenuScreenState
import pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily

@Composable
fun CustomTopAppBar(
    title: String? = null,
    isPremiumButtonActive: Boolean? = null,
    mainColor: Color = Color.White,
    showPremiumButton: Boolean = true,
    centerTitle: Boolean = false,
    titleFontSize: TextUnit = 24.sp,
    isOnMainScreen: Boolean = false,
    showRainbowBorder: Boolean = false,
    navigationOnClick: () -> Unit = {},
    premiumButtonOnClick: () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    floatingPlayerState: FloatingPlayerState? = null,
) {
    // showPremiumButton defaults to true, so a call that keeps the default and leaves
    // isPremiumButtonActive null, such as CustomTopAppBar(title = "X"), throws during composition.
    if (showPremiumButton && isPremiumButtonActive == null) {
        throw Exception("To show premium button, attach its state")
    }

    // On the main screen the title slot reads the player state, so it is required there even when
    // nothing is playing.
    if (isOnMainScreen && floatingPlayerState == null) {
        throw Exception("attach floating player state")
    }

    val topBarModifier = Modifier.padding(end = 10.dp)
    // A transparent container lets the screen's own background show behind the bar.
    val topBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
    )

    TopAppBar(
        title = {
            val playingState = floatingPlayerState?.playerState

            // On the main screen a playing song replaces the title with the floating player
            if (floatingPlayerState != null && isOnMainScreen && playingState is PlayerState.PlayingState) {
                // Both callbacks are forwarded through lambdas, so the bar itself holds no
                // playback state.
                FloatingPlayer(
                    currentSong = playingState.currentSong,
                    isPlaying = playingState.isPlaying,
                    currentPositionRelative = playingState.currentPositionRelative,
                    showSkipArrows = false,
                    isOnMainScreen = true,
                    floatingPlayerOnPressed = { floatingPlayerState.floatingPlayerOnPressed() },
                    playPauseSongOnPressed = { floatingPlayerState.playPauseSongOnPressed() },
                )
            } else if (title != null) {
                // fillMaxWidth is needed so that TextAlign.Center centres the title across the
                // whole slot rather than within the text's own width. A long title stays on one
                // line and ends in an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp)
                        .offset(y = 2.dp),
                    textAlign = if (centerTitle) TextAlign.Center else TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        color = mainColor,
                        fontSize = titleFontSize,
                        fontWeight = FontWeight.W400,
                        fontFamily = galadaFamily
                    )
                )
            }
        },
        modifier = topBarModifier,
        navigationIcon = {
            IconButton(
                onClick = { navigationOnClick() },
                modifier = Modifier.size(48.dp)
            ) {
                // The same navigationOnClick runs for both icons. On the main screen it acts as
                // the menu action; elsewhere it acts as back.
                Icon(
                    painter = painterResource(id = if (isOnMainScreen) R.drawable.ic_menu else R.drawable.ic_back_button),
                    contentDescription = "premium",
                    tint = mainColor
                )
            }
        },
        actions = {
            if (showPremiumButton) {
                // The fallback to false is only for the type system. The check at the top has
                // already thrown whenever this branch runs with a null state.
                TopBarPremiumIcon(
                    isPremiumButtonActive ?: false,
                    { premiumButtonOnClick() },
                    showRainbowBorder
                )
            }
        },
        colors = topBarColors,
        scrollBehavior = scrollBehavior
    )
}

/**
 * This preview shows the default setup: a left-aligned title, a back icon and an active premium
 * button.
 */
@Preview
@Composable
fun CustomTopAppBarPreview() {
    CustomTopAppBar(title = "Lullabies", isPremiumButtonActive = true)
}

/**
 * This preview shows a centred, larger title with the premium button hidden, so only the
 * navigation icon sits beside it.
 */
@Preview
@Composable
fun CustomTopAppBarPreviewCenterTitle() {
    CustomTopAppBar(
        title = "Premium",
        isPremiumButtonActive = false,
        mainColor = AppColors.mainColor,
        showPremiumButton = false,
        centerTitle = true,
        titleFontSize = 32.sp
    )
}

/**
 * The repeated title overflows the slot and demonstrates the single-line ellipsis.
 * showRainbowBorder is passed on to the premium icon.
 */
@Preview
@Composable
fun CustomTopAppBarPreviewLongTitle() {
    CustomTopAppBar(
        title = "Lullabies Lullabies Lullabies Lullabies ",
        isPremiumButtonActive = false,
        showRainbowBorder = true
    )
}

/**
 * isPremiumButtonActive can be omitted here because showPremiumButton is false. The title text,
 * centring and size all follow state.isPremium.
 */
@Preview
@Composable
fun CustomTopAppBarPreviewPremium() {
    val state = MenuScreenState()

    CustomTopAppBar(
        title = if(state.isPremium) "Premium" else "Menu",
        showPremiumButton = false,
        centerTitle = state.isPremium,
        titleFontSize = if(state.isPremium) 32.sp else 24.sp
    )
}

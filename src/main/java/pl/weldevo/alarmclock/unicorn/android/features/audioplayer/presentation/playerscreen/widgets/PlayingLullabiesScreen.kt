/*
 * Shows the full-screen player while a song is playing. It reads the view model's state, switches
 * to or resumes the requested song once on entry, and stacks a background image, a top bar and
 * playback controls. Tapping the empty middle area flips one shared flag that fades both bars in
 * and out together. Filter, dim and timer taps either call the view model directly or set one of
 * the three caller-owned dialog flags, so the caller shows those dialogs. Two animated colour
 * overlays are drawn last to tint and darken everything beneath them.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.AudioPlayerViewModel
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.playerbackgroundimage.PlayerBackgroundImage

@Composable
fun PlayingLullabiesScreen(
    navController: NavHostController,
    viewModel: AudioPlayerViewModel,
    songID: String?,
    isBlueLightFilterDialogOpen: MutableState<Boolean>,
    isDimFilterDialogOpen: MutableState<Boolean>,
    isTimerDialogOpen: MutableState<Boolean>
) {
    val viewState by viewModel.viewState.collectAsState()
    // The cast throws ClassCastException for any other player state, so this screen must only be
    // composed while the state is PlayingState.
    val playingState = viewState.playerState as PlayerState.PlayingState
    val playlistState = viewState.playlist
    // remember keeps the visibility across recompositions, but it starts at true each time the
    // screen enters composition.
    val showControls = remember { mutableStateOf(true) }

    // Moves over 600 ms between the filter colour and transparent whenever the view model's flag
    // changes, so the tint fades instead of switching at once.
    val blueLightFilterColor by animateColorAsState(
        targetValue = if (viewModel.applyBlueLightFilter.collectAsState().value) {
            AppColors.blueLightFilterColor
        } else Color.Transparent,
        animationSpec = tween(durationMillis = 600),
        label = ""
    )

    // Uses the same 600 ms fade for the dim overlay; while dimming is off the target stays
    // transparent, which leaves the pixels under it unchanged.
    val dimFilterColor by animateColorAsState(
        targetValue = if (viewModel.isDimmed.collectAsState().value) {
            AppColors.halfTransparentColor
        } else Color.Transparent,
        animationSpec = tween(durationMillis = 600),
        label = ""
    )

    // Switch to the requested song, or resume it if it is already the current one
    LaunchedEffect(Unit) {
        // Both "-1" and null mean no song was requested, and playback is then left as it is.
        // Because the effect is keyed on Unit, it runs once per entry into composition and later
        // state changes never run it again.
        if (songID != "-1" && songID != null) {
            // Compares with the state captured at first composition: a different song is loaded,
            // while the same song is only resumed if paused, so playback is not restarted.
            if (playingState.currentSong.idString != songID) {
                viewModel.changePlayerSong(songID)
            } else {
                if (!playingState.isPlaying) {
                    viewModel.play()
                }
            }
        }
    }

    Scaffold { padding ->
        PlayerBackgroundImage(
            newSong = playingState.currentSong,
            newSongIndex = playlistState.songs.indexOf(playingState.currentSong),
            isPlaying = playingState.isPlaying,
            showcontrols = showControls.value
        )
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AnimatedVisibility(
                    visible = showControls.value,
                    enter = fadeIn(animationSpec = tween(300)),
                    exit = fadeOut(animationSpec = tween(300))
                ) {
                    PlayerTopBar(
                        modifier = Modifier
                            .padding(top = padding.calculateTopPadding())
                            .padding(start = 8.dp, top = 18.dp, end = 8.dp),
                        navController = navController,
                        onFilterTap = {
                            if (viewModel.blueLightFilterAvailable()) {
                                // The filter is toggled only when the view model reports it as
                                // available; otherwise the caller's dialog flag is raised instead.
                                viewModel.toggleBlueLightFilterState()
                            } else {
                                isBlueLightFilterDialogOpen.value = true
                            }
                        },
                        onDimFilterTap = {
                            if (viewModel.dimFilterAvailable()) {
                                // The dim toggle uses the same rule: toggle when available, else
                                // open the caller's dialog.
                                viewModel.toggleDimState()
                            } else {
                                isDimFilterDialogOpen.value = true
                            }
                        },
                        onTimerTap = {
                            if (viewState.timerState.isTimerOn) {
                                // A running timer is switched off with a single tap; only a
                                // stopped timer opens the timer dialog.
                                viewModel.turnOffTimer()
                            } else {
                                isTimerDialogOpen.value = true
                            }
                        },
                        timerState = viewState.timerState,
                        isDimmed = viewModel.isDimmed.collectAsState().value,
                        applyBlueLightFilter = viewModel.applyBlueLightFilter.collectAsState().value,
                    )
                }

                // remember keeps one interaction source across recompositions; it is paired with a
                // null indication so the tap area shows no ripple.
                val source = remember { MutableInteractionSource() }

                // With weight 1f the spacer fills the vertical space left between the two bars,
                // which makes that whole gap the tap target that shows or hides the controls.
                Spacer(
                    Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .clickable(
                            interactionSource = source, indication = null
                        ) {
                            showControls.value = !showControls.value
                        })

                AnimatedVisibility(
                    visible = showControls.value,
                    enter = fadeIn(animationSpec = tween(300)),
                    exit = fadeOut(animationSpec = tween(300))
                ) {
                    // The controls get the view model's methods as references, so every button
                    // press goes straight to the view model.
                    PlayerControls(
                        playerState = playingState,
                        toggleShuffleOnPressed = viewModel::toggleShuffle,
                        toggleLoopModeOnPressed = viewModel::toggleLoop,
                        playSongOnPressed = viewModel::play,
                        pauseSongOnPressed = viewModel::pause,
                        nextSongOnPressed = viewModel::nextSong,
                        prevSongOnPressed = viewModel::prevSong,
                        seekToPositionOnDrop = viewModel::seekToPosition,
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 30.dp),
                    )
                }
            }
            // The notice appears only when the network is down and the current song is not local,
            // since a local song can still play offline.
            if (!viewState.networkAvailable && playingState.currentSong.isLocal.not()) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 32.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    // The empty onClick leaves the button without an action, so it only displays
                    // the message.
                    CustomElevatedButton(
                        onClick = { },
                        enabled = true,
                        containerColor = Color(0x40000000),
                        elevationColor = Color(0x1A000000),
                    ) {
                        Text(text = stringResource(R.string.make_sure_you_have_network_connection))
                    }
                }
            }
        }

        // This empty full-size box comes after the player content in the Scaffold body, so its two
        // rectangles are drawn over everything composed before it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    drawContent()
                    // Multiply scales each colour channel underneath by the overlay's channel, so
                    // a partly transparent colour darkens the screen and a fully transparent one
                    // changes nothing.
                    drawRect(color = dimFilterColor, blendMode = BlendMode.Multiply)
                    drawRect(color = blueLightFilterColor, blendMode = BlendMode.Multiply)
                }
        )
    }
}

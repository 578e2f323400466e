/*
 * Shows a popup that offers to unlock a locked lullaby. It has a round cover image that plays or
 * pauses a preview snippet, and two buttons, one to unlock the song and one to get premium.
 * UnlockSongPopup holds the shared open flag and selected-song state and works out from the
 * PlayerState whether a preview is playing. It passes these to UnlockSongPopupUI, which only draws
 * the popup and forwards clicks. Dismissing the popup clears both shared states. Either button
 * only resets the open flag.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomPopup
import pl.weldevo.alarmclock.unicorn.android.components.ElevatedButtonRainbowBorder
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.utils.removeUpdatedAtParam
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.mocks.PlaylistMockData

@Composable
fun UnlockSongPopup(
    openDialogState: MutableState<Boolean>,
    song: MutableState<PlayerSong?>,
    playerState: PlayerState,
    unlockSongButtonOnPressed: () -> Unit,
    unlockSongPopupDismiss: () -> Unit,
    onPlayerPreviewPressed: (isPlaying: Boolean, song: PlayerSong) -> Unit,
    getPremiumButtonOnPressed: () -> Unit
) {
    // True only when the state is PlayingPreview and its own flag says it is playing. Every other
    // state counts as not playing, so the icon shows play and dismissal does not call
    // unlockSongPopupDismiss.
    val isPlaying = when (playerState) {
        is PlayerState.PlayingPreview -> playerState.isPlaying
        else -> false
    }

    // CustomPopup gets two identical lambdas, and CustomPopup decides what triggers each. Both
    // close the dialog, clear the selected song and, only while a preview is playing, call
    // unlockSongPopupDismiss.
    CustomPopup(
        {
            openDialogState.value = false
            song.value = null
            if (isPlaying) unlockSongPopupDismiss()
        },
        {
            openDialogState.value = false
            song.value = null
            if (isPlaying) unlockSongPopupDismiss()
        }) {
        // While no song is selected the popup body stays empty. This check also guards the
        // song.value!! reads in the call below.
        if (song.value != null) {
            // The preview lambda pairs this composition's isPlaying with the current song. The
            // receiver can use the flag to choose between starting and stopping the snippet.
            UnlockSongPopupUI(
                openDialogCustom = openDialogState,
                song = song.value!!,
                unlockSongButtonOnPressed = unlockSongButtonOnPressed,
                onPlayerPreviewPressed = { onPlayerPreviewPressed(isPlaying, song.value!!) },
                getPremiumButtonOnPressed = getPremiumButtonOnPressed,
                isPlaying = isPlaying
            )
        }
    }
}

/**
 * Dialog popup ui for unlock new song
 **/
@Composable
fun UnlockSongPopupUI(
    modifier: Modifier = Modifier,
    openDialogCustom: MutableState<Boolean>,
    song: PlayerSong,
    unlockSongButtonOnPressed: () -> Unit,
    onPlayerPreviewPressed: () -> Unit,
    getPremiumButtonOnPressed: () -> Unit,
    isPlaying: Boolean
) {
    // The painter is used only to build the image request for the song's thumbnail URL, after
    // removeUpdatedAtParam has processed it. AsyncImage later receives painter.request as its
    // model.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(song.squareImage.thumbnailImageUrl.removeUpdatedAtParam())
            .build()
    )
    // The cover circle is drawn over the card. The card starts 58dp below the top and the circle
    // is 110dp tall. With the 50dp top padding of the inner column and the 8dp padding of the
    // title column, the title begins at 58 + 50 + 8 = 116dp, just under the circle's bottom edge.
    Box {
        Card(
            modifier = Modifier.padding(start = 16.dp, top = 58.dp, end = 16.dp, bottom = 16.dp),
            shape = RoundedCornerShape(16.dp),
            elevation = 2.dp
        ) {
            Column(
                modifier = with(modifier) {
                    background(Color.White)
                        .padding(top = 50.dp)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Song title in the app's Baloo 2 font, bold and pink, centered by the
                    // enclosing column.
                    Text(
                        text = song.name,
                        style = TextStyle(
                            color = Color(0xFFFF0062),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = baloo2Family,
                        )
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = stringResource(R.string.tap_play_to_listen_to_a_snippet_of_a_lullaby),
                        style = TextStyle(
                            color = Color(0xFF503D44),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = baloo2Family,
                        )
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Runs the unlock callback first, then closes the dialog by setting the open
                    // flag. Unlike dismissal, this path leaves the song state set and does not
                    // call unlockSongPopupDismiss.
                    ElevatedButtonRainbowBorder(
                        onClick = {
                            unlockSongButtonOnPressed()
                            openDialogCustom.value = false
                        }
                    ) {
                        Text(
                            text = stringResource(R.string.unlock_premium_song),
                            textAlign = TextAlign.Center,
                            color = Color(0xFF222222),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(6.dp)
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))
                    // Same order as the unlock button: first the premium callback, then the dialog
                    // closes, and the song state is left as it is.
                    CustomElevatedButton(
                        onClick = {
                            getPremiumButtonOnPressed()
                            openDialogCustom.value = false
                        }
                    ) {
                        Text(text = stringResource(R.string.get_premium))
                    }
                }
            }
        }
        // Modifier order matters here. The 2dp white border is drawn on the full 110dp circle,
        // then 1dp of padding insets the content, then the clip rounds the image and the click
        // area. A tap anywhere in the circle forwards to onPlayerPreviewPressed.
        Box(
            modifier = Modifier
                .size(110.dp)
                .align(Alignment.TopCenter)
                .border(BorderStroke(2.dp, Color.White), CircleShape)
                .padding(1.dp)
                .clip(CircleShape)
                .clickable {
                    onPlayerPreviewPressed()
                }
        ) {
            // Crop scaling fills the whole clipped circle whatever the thumbnail's aspect ratio.
            AsyncImage(
                model = painter.request,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // A 48dp white disc centered on the cover image forms the backdrop for the play or
            // pause icon.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .background(Color.White)
            ) {
                // The icon is chosen from isPlaying: the play drawable when nothing is playing,
                // the pause drawable during a preview. The play glyph is moved 2dp to the right,
                // while the pause glyph stays exactly centered.
                Icon(
                    painter = painterResource(id = if (!isPlaying) R.drawable.ic_play_sep else R.drawable.ic_pause_sep),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(x = if (isPlaying) 0.dp else 2.dp),
                    tint = AppColors.mainColor
                )
            }
        }
    }
}

/**
 * Renders the popup body with the mock song, no-op callbacks and a plain closed open flag. Because
 * isPlaying is false, the play icon is shown.
 */
@Composable
fun MyDialogUIPreview() {
    UnlockSongPopupUI(
        openDialogCustom = mutableStateOf(false),
        song = PlaylistMockData.playerSongMock,
        unlockSongButtonOnPressed = {},
        onPlayerPreviewPressed = {},
        getPremiumButtonOnPressed = {},
        isPlaying = false
    )
}

/*
 * Draws a compact now-playing bar for the audio player from the song, play state and progress
 * fraction the caller passes in, and reports taps through the callbacks it is given. It keeps no
 * state of its own, so every change comes from the caller recomposing it with new arguments. The
 * row shows cached artwork loaded with Coil, the song title, a play/pause button and optional skip
 * icons, with a thin progress line underneath. The isOnMainScreen flag selects a smaller,
 * white-tinted variant, and two previews render both variants from mock data.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.utils.removeUpdatedAtParam
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.mocks.PlaylistMockData

/**
 * currentPositionRelative goes straight into fillMaxWidth on the progress line, so it reads as a
 * fraction of the bar's width: 0.1f draws a tenth of it, 0f draws nothing and 1f spans the whole
 * bar. All four callbacks default to no-ops, so a caller may pass only the ones it handles.
 */
@Composable
fun FloatingPlayer(
    currentSong: PlayerSong,
    isPlaying: Boolean,
    currentPositionRelative: Float,
    showSkipArrows: Boolean = true,
    isOnMainScreen: Boolean = false,
    floatingPlayerOnPressed: () -> Unit = {},
    playPrevSongOnPressed: () -> Unit = {},
    playPauseSongOnPressed: () -> Unit = {},
    playNextSongOnPressed: () -> Unit = {},
) {

    val context = LocalContext.current

    // Both cache keys are the artwork id rather than the URL, so any URL for the same id resolves
    // to the same memory and disk entry. The painter is only used to build this request, which
    // AsyncImage below reads through painter.request.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(currentSong.squareImage.thumbnailImageUrl.removeUpdatedAtParam())
            .memoryCacheKey(currentSong.squareImage.id.toString())
            .diskCacheKey(currentSong.squareImage.id.toString())
            .build()
    )

    // On the main screen the bar is disabled, so tapping it never calls floatingPlayerOnPressed
    // and no shadow is drawn; the background looks the same either way.
    CustomElevatedButton(
        enabled = !isOnMainScreen,
        showShadow = !isOnMainScreen,
        containerColor = Color(0x40000000),
        onClick = { floatingPlayerOnPressed() },
    ) {


        // The progress line below calls align(Alignment.BottomStart), which only compiles inside a
        // BoxScope, so the button's content lambda must supply one; this Box holds the row that
        // the line is drawn over.
        Box {
            // Main screen: 40dp tall with 8dp end padding; elsewhere: 48dp tall with 16dp end
            // padding.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .height(if(isOnMainScreen)40.dp else 48.dp)
                    .padding(
                        start = 8.dp,
                        end = if(isOnMainScreen)8.dp else 16.dp)
                    .fillMaxWidth()
            ) {
                // weight(1f) gives the artwork and title all the width the controls leave over, so
                // a long title is cut with an ellipsis instead of pushing the buttons out of the
                // bar.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.weight(1f)
                ) {
                    // Artwork size matches the play button: 28dp on the main screen and 32dp
                    // elsewhere.
                    AsyncImage(
                        model = painter.request,
                        contentDescription = null,
                        modifier = Modifier.size(if(isOnMainScreen)28.dp else 32.dp).clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // On the main screen the title is 14sp and white; elsewhere it is 16sp and
                    // near-black, matching the tint of the skip icons.
                    Text(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        text = currentSong.name,
                        style = TextStyle(
                            fontSize = if(isOnMainScreen)14.sp else 16.sp,
                            fontFamily = baloo2Family,
                            fontWeight = FontWeight.W500,
                            color = if(isOnMainScreen)Color.White else Color(0xFF141414),
                        ),
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The skip icons keep their dark tint in both variants, and the main-screen
                    // preview hides them.
                    if(showSkipArrows) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_prev),
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .clickable { playPrevSongOnPressed() },
                            tint = Color(0xFF141414),
                        )
                    }
                    // The 8dp side padding only applies when the arrows are shown, so without them
                    // the play button sits flush against the bar's end padding. clip comes before
                    // clickable so the touch ripple stays inside the circle.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = if(showSkipArrows) 8.dp else 0.dp)
                            .size(if(isOnMainScreen)28.dp else 32.dp)
                            .clip(CircleShape)
                            .clickable { playPauseSongOnPressed() }
                    ){
                        // Shows the play icon while paused and the pause icon while playing. It is
                        // tinted white on the main screen and in the app's main color elsewhere.
                        Icon(
                            painter = painterResource(id = if (!isPlaying) R.drawable.ic_play else R.drawable.ic_pause),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            tint = if(isOnMainScreen)Color.White else AppColors.mainColor,
                        )
                    }
                    if(showSkipArrows) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_next),
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .clickable { playNextSongOnPressed() },
                            tint = Color(0xFF141414),
                        )
                    }
                }
            }
        }
        // Playback progress bar along the bottom edge
        Box(
            modifier = Modifier
                .fillMaxWidth(currentPositionRelative)
                .padding(horizontal = 6.dp)
                .align(Alignment.BottomStart)
                .height(2.dp)
                .background(Color.White),
        )
    }
}





/**
 * Renders the main-screen variant: paused, without skip arrows, with the progress line at a tenth
 * of the width.
 */
@Preview
@Composable
fun FloatingPlayerPreviewMainScreen() {
    FloatingPlayer(
        currentSong = PlaylistMockData.playerSongMock,
        isPlaying = false,
        currentPositionRelative = 0.1f,
        showSkipArrows = false,
        isOnMainScreen = true,
    )
}


/**
 * Renders the default variant with skip arrows, relying on the defaults for every other parameter.
 */
@Preview
@Composable
fun FloatingPlayerPreview() {
    FloatingPlayer(
        currentSong = PlaylistMockData.playerSongMock,
        isPlaying = false,
        currentPositionRelative = 0.1f,
    )
}

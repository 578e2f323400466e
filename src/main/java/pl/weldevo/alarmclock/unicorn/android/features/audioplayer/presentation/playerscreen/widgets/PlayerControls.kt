/*
 * Renders the audio player's control panel from a PlayerState.PlayingState: the song title, a seek
 * slider with elapsed and total time labels, and a row of shuffle, previous, play/pause, next and
 * loop buttons. Each button just invokes its callback, and the look of each icon is derived from
 * the state passed in. The only local state is the slider's seek position and a dragging flag.
 * While the user drags, the slider shows the dragged value and grows thicker and brighter; on
 * release that value goes to seekToPositionOnDrop and the slider follows the player again.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selletra.slider.ColorfulSlider
import com.selletra.slider.MaterialSliderDefaults
import com.selletra.slider.SliderBrushColor

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.LoopMode
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun PlayerControls(
    modifier: Modifier = Modifier,
    playerState: PlayerState.PlayingState,
    toggleShuffleOnPressed: () -> Unit,
    toggleLoopModeOnPressed: () -> Unit,
    playSongOnPressed: () -> Unit,
    pauseSongOnPressed: () -> Unit,
    nextSongOnPressed: () -> Unit,
    prevSongOnPressed: () -> Unit,
    seekToPositionOnDrop: (Float) -> Unit
) {
    // True from the first onValueChange until onValueChangeFinished; while set, positions coming
    // from playerState do not overwrite the dragged value.
    var isSeeking by remember { mutableStateOf(false) }
    // remember has no key, so later playerState values reach this only through the sync steps
    // below, never by re-initialisation.
    var currentPositionRel by remember { mutableStateOf(playerState.currentPositionRelative) }


    // Runs on every composition: while playing and not dragging, the local value is copied from
    // the player so a new drag starts from the current point.
    if (!isSeeking && playerState.isPlaying) {
        currentPositionRel = playerState.currentPositionRelative
    }
    // When paused at 0 ms, the position is forced back to the start. Any other paused position
    // keeps the last local value, including one dragged while paused.
    if (!isSeeking && !playerState.isPlaying && playerState.currentPositionMs == 0L) {
        currentPositionRel = 0f
    }

    // Track height animates between 9 dp when idle and 12 dp while dragging, over 500 ms.
    val animatedDp by animateDpAsState(
        targetValue = if (isSeeking) 12.dp else 9.dp,
        animationSpec = tween(500),
        label = ""
    )

    // Alpha of the active track only: 0.7 when idle, 1 while dragging. The inactive track stays at
    // 0.2.
    val alpha by animateFloatAsState(
        targetValue = if (isSeeking) 1f else 0.7f,
        animationSpec = tween(500),
        label = ""
    )


    Column(modifier) {

        Text(
            text = playerState.currentSong.name,
            style = TextStyle(
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.W500,
                fontFamily = baloo2Family
            )
        )
        Spacer(Modifier.height(15.dp))
        // While playing and not dragging, the value is read straight from playerState, which
        // equals currentPositionRel after the sync above. Otherwise the local value is shown, so a
        // drag is drawn immediately. thumbRadius 0 draws no thumb, only the track. On release, the
        // last dragged value is passed on before isSeeking is cleared.
        ColorfulSlider(
            value = if (!isSeeking && playerState.isPlaying) playerState.currentPositionRelative else currentPositionRel,
            onValueChange = {
                isSeeking = true
                currentPositionRel = it
            },
            modifier = Modifier.height(24.dp),
            colors = MaterialSliderDefaults.defaultColors(
                activeTrackColor = SliderBrushColor(Color.White.copy(alpha)),
                inactiveTrackColor = SliderBrushColor(Color.White.copy(alpha = 0.2f))
            ),
            trackHeight = animatedDp,
            thumbRadius = 0.dp,
            onValueChangeFinished = {
                seekToPositionOnDrop.invoke(currentPositionRel)
                isSeeking = false
            }
        )

        // Elapsed and total time come preformatted from the state and sit at opposite ends of the
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = playerState.currentPositionFormatted,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = baloo2Family
                )
            )
            Text(
                text = playerState.durationFormatted,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = baloo2Family
                )
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both the drawable and the tint follow shuffleMode. The icon is green when shuffle is
            // on and white when it is off.
            Icon(
                modifier = Modifier.clickable {
                    toggleShuffleOnPressed.invoke()
                },
                painter = painterResource(
                    id = if (playerState.shuffleMode) R.drawable.ic_shuffle_on else R.drawable.ic_shuffle_off
                ),
                contentDescription = "shuffle",
                tint = if (!playerState.shuffleMode) Color.White else Color(0xFF00FF47)
            )
            Icon(
                modifier = Modifier.clickable {
                    // canPrev only greys the icon out, and the tap still invokes the callback. The
                    // same holds for canNext on the next button, so the callbacks decide what
                    // happens at the ends of the list.
                    prevSongOnPressed.invoke()
                },
                painter = painterResource(
                    id = R.drawable.ic_prev,
                ),
                contentDescription = "prev",
                tint = if (playerState.canPrev) Color.White else Color.Gray
            )
            Icon(
                modifier = Modifier.clickable {
                    // One button serves both actions. The action is chosen from isPlaying as the
                    // state stands at click time, and the icon shows play while paused.
                    if (playerState.isPlaying) {
                        pauseSongOnPressed.invoke()
                    } else {
                        playSongOnPressed.invoke()
                    }
                },
                painter = painterResource(
                    id = if (!playerState.isPlaying) R.drawable.ic_play else R.drawable.ic_pause,
                ),
                contentDescription = "play/pause",
                tint = Color.White
            )

            Icon(
                modifier = Modifier.clickable {
                    nextSongOnPressed.invoke()
                },
                painter = painterResource(
                    id = R.drawable.ic_next,
                ),
                contentDescription = "next",
                tint = if (playerState.canNext) Color.White else Color.Gray
            )
            // Loop is tinted green in both repeat modes and white when repeat is off.
            Icon(
                modifier = Modifier.clickable {
                    toggleLoopModeOnPressed.invoke()
                },
                painter = painterResource(
                    id = when (playerState.loopMode) {
                        // The when is used as an expression, so it must cover every LoopMode
                        // value. A new mode needs its own drawable here.
                        LoopMode.RepeatModeOff -> R.drawable.ic_loop_no
                        LoopMode.RepeatModeOne -> R.drawable.ic_loop_one
                        LoopMode.RepeatModeAll -> R.drawable.ic_loop_all
                    }
                ),
                contentDescription = "Loop mode",
                tint = if (playerState.loopMode == LoopMode.RepeatModeOff) Color.White else Color(
                    0xFF00FF47
                )
            )
        }
    }
}

/*
 * Shows a popup where the user picks hours and minutes and starts the audio player's timer with
 * that span. SetTimerPopup places SetTimerPopupUI inside CustomPopup and closes it by writing
 * false to the caller's openDialogState. SetTimerPopupUI keeps the picked values in remembered
 * state that PlayerTimerPicker shares. When OK is pressed it turns them into a total number of
 * seconds. SetTimerPopup then wraps that count in a Duration for viewModel.startTimer.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.Duration

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.CustomPopup
import pl.weldevo.alarmclock.unicorn.android.components.picker.PlayerTimerPicker
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.AudioPlayerViewModel

@Composable
fun SetTimerPopup(
    openDialogState: MutableState<Boolean>,
    viewModel: AudioPlayerViewModel,
    onPickerIndexChange: () -> Unit,
) {

    // Dismissal, a background tap and saving each close the popup the same way, by setting the
    // caller's openDialogState to false.
    CustomPopup(onPopupDismiss = { openDialogState.value = false }, onBackgroundTap = {
        openDialogState.value = false
    }, popupContent = {
        SetTimerPopupUI(
            onSaveTimerClicked = { hours ->
                viewModel.startTimer(Duration.ofSeconds(hours.toLong()))
                openDialogState.value = false
            }, onPickerIndexChange = { onPickerIndexChange() }
        )
    })
}

@Composable
fun SetTimerPopupUI(
    modifier: Modifier = Modifier,
    onSaveTimerClicked: (Int) -> Unit,
    onPickerIndexChange: () -> Unit
) {
    // The picker starts at 10 hours and 30 minutes. remember keeps the picked values across
    // recompositions, but they return to these defaults whenever the popup leaves composition and
    // is shown again.
    val currentHours = remember {
        mutableStateOf(10)
    }
    val currentMinutes = remember {
        mutableStateOf(30)
    }

    Box {
        Card(
            modifier = Modifier.padding(10.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 2.dp
        ) {
            Column(
                modifier = modifier
                    .background(Color.White)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.set_up_timer),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = AppColors.mainColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.how_long_to_play_lullabies),
                    style = TextStyle(
                        color = AppColors.brownColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                // The picker gets the MutableState holders themselves, not copies of their values.
                // Its changes therefore land in the same state that the OK button reads, and no
                // extra callback is needed for them.
                PlayerTimerPicker(
                    currentHours = currentHours,
                    currentMinutes = currentMinutes,
                    onPickerIndexChange = { onPickerIndexChange() }
                )

                // onClick converts the picked values to seconds with Int arithmetic. For example,
                // 2 hours and 15 minutes give 2*3600 + 15*60 = 8100. That number goes to
                // onSaveTimerClicked, which is where the timer is started.
                CustomElevatedButton(
                    content = {
                        Text(
                            text = "OK",
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    onClick = {
                        onSaveTimerClicked(
                            (currentHours.value * 3600) + (currentMinutes.value * 60)
                        )
                    },
                    containerColor = AppColors.mainColor
                )
            }
        }
    }
}

@Composable
fun SetTimerPopupUIPreview() {
    // The trailing lambda fills onPickerIndexChange. Both callbacks do nothing, so only the layout
    // and the picker's default values are shown.
    SetTimerPopupUI(onSaveTimerClicked = { }) {}
}

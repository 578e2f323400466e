/*
 * Renders one melody as a row in a list: an elevated button holding the category icon, the melody
 * name, and a lock or play/pause icon at the far end. MelodyElement chooses the button style from
 * the lock state and defers the tap. The button's onClick only sets a remembered flag, and the
 * following composition calls onClick with the melody. MelodyElementContent draws the row for both
 * branches. Locked rows always show the lock icon, and only unlocked rows show the preview state.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.RainbowContent
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.utils.toggle
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconColor
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconId
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * The parent owns all the flags passed in here; this function keeps only the pending-click flag.
 */
@Composable
fun MelodyElement(
    melody: Melody,
    isPlayingPreview: Boolean,
    isLocked: Boolean,
    isSelected: Boolean,
    onClick: (Melody) -> Unit
) {
    // The click is recorded in state and dispatched on the next composition
    val onPress = remember { mutableStateOf(false) }
    // Reading onPress.value here subscribes this composition to it, so setting it in a button's
    // onClick causes the recomposition that runs this block. The callback runs before the toggle
    // call. If that call leaves the flag false, later recompositions do not fire the callback
    // again.
    if (onPress.value) {
        onClick(melody)
        onPress.toggle()
    }
    // Locked melodies get a rainbow button; a tap on it opens the unlock popup.
    if (isLocked)
        // This branch passes no container or border colour, so the button keeps
        // CustomElevatedButton's defaults whether or not the melody is selected.
        CustomElevatedButton(
            modifier = Modifier
                .padding(vertical = 4.dp),
            onClick = {
                onPress.value = true
            },
            enabled = true,
        ) {
            // isPlayingPreview is not forwarded, so the content falls back to its default of
            // false. It would not matter anyway, because a locked row draws the lock icon instead
            // of play/pause.
            RainbowContent {
                MelodyElementContent(melody,isSelected, isLocked = true)
            }
        }
    else {
        // Container and border colours are the same, so the selected highlight fills the whole
        // button.
        CustomElevatedButton(
            modifier = Modifier.padding(vertical = 4.dp),
            onClick = {
                onPress.value = true
            },
            containerColor = if (isSelected) Color(0xFFFF0062) else Color(0xFFF4CDE0),
            borderColor = if (isSelected) Color(0xFFFF0062) else Color(0xFFF4CDE0)
        ) {
            // Only this branch forwards isPlayingPreview, so only unlocked rows can show the pause
            // icon.
            MelodyElementContent(melody, isSelected, isLocked = false, isPlayingPreview)
        }
    }
}

/**
 * isPlayingPreview defaults to false so the locked caller can omit it.
 */
@Composable
fun MelodyElementContent(melody: Melody, isSelected: Boolean, isLocked: Boolean, isPlayingPreview: Boolean = false) {
    // SpaceBetween pushes the icon-and-name group to the start and the trailing lock or play icon
    // to the end of the full-width row.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically, // Centers content vertically
        ) {
            Icon(
                ImageVector.vectorResource(id = melody.category.iconId()),
                contentDescription = "",
                tint = melody.category.iconColor()
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The explicit color argument overrides the style's colour. A selected melody's name
            // is therefore drawn in the highlight pink, and an unselected one in the same brown as
            // the style.
            Text(
                melody.name,
                style = TextStyle(
                    color = Color(0xFF503D44),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = baloo2Family
                ),
                color = if(isSelected) Color(0xFFFF0062) else Color(0xFF503D44)
            )
        }

        // A locked row shows the lock icon instead of the play/pause control.
        if (isLocked) {
            Icon(
                ImageVector.vectorResource(id = R.drawable.ic_lock),
                contentDescription = "",
                tint = AppColors.mainColor
            )
        } else {
            // Play/Pause Button
            Box (
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.TopStart
                ) {
                // Pause needs both flags. For example, if a preview is playing but this row is not
                // selected, the row still shows play. Likewise, a selected row with no preview
                // playing also shows play.
                Icon(
                    painter = painterResource(id = if (isPlayingPreview && isSelected) R.drawable.ic_pause else R.drawable.ic_play),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center),
                    tint = AppColors.mainColor
                )
            }
        }
    }
}

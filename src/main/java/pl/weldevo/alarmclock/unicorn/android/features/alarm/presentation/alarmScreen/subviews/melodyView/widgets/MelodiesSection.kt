/*
 * Renders the given melodies as a padded, scrollable column of MelodyElement rows and sends each
 * row's click to the caller's handler. A row is selected when its id equals the shared state's
 * value, so changing that value elsewhere updates the highlight.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody

@Composable
fun MelodiesSection(
    filteredMelodies: List<Melody>,
    selectedMelodyId: MutableState<Int>,
    isPlayingPreview: Boolean,
    melodyElementOnClick: (Melody) -> Unit
){
    LazyColumn(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),

        ) {
        // Rows keep the list's order; an empty list shows only the trailing spacer.
        items(filteredMelodies) { melody ->
            MelodyElement(
                melody = melody,
                isPlayingPreview = isPlayingPreview,
                isLocked = melody.isLocked,
                isSelected = melody.id == selectedMelodyId.value,
                onClick = { clickedMelody -> melodyElementOnClick(clickedMelody) },
                )
        }
        // After the last row, a 70dp empty box adds extra scroll space.
        item() {
            Box(modifier = Modifier.size(70.dp))
        }
    }

}

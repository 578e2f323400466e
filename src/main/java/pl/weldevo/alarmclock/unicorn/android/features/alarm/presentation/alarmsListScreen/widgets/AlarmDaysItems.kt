/*
 * Adds one lazy-list item for each weekday of an alarm, each showing the day's short name with a
 * thin, half-transparent vertical divider after every day but the last. As a function object over
 * LazyListScope, it can be passed wherever list content is built.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.shortName
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

internal class AlarmDaysItems(private val alarm: Alarm) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Days are sorted by enum ordinal, so they appear in declaration order however daysOfWeek
        // stores them.
        scope.itemsIndexed(alarm.daysOfWeek.sortedBy { it.ordinal }) { index, day ->
            Text(
                text = day.shortName(),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color(0xFF503D44),
                fontSize = 16.sp,
                style = TextStyle(fontFamily = baloo2Family),
            )
            // The index belongs to the sorted copy, which has the same size as daysOfWeek, so with
            // three days dividers follow indices 0 and 1 only.
            if (index < alarm.daysOfWeek.size - 1) {
                Divider(
                    modifier = Modifier
                        .height(12.dp)
                        .width(1.dp),
                    color = Color.Black.copy(alpha = 0.5f),
                )
            }
        }
    }
}

/*
 * Shows a single rounded hint card that tells the user how to create an alarm. It takes no
 * parameters and holds no state, so it draws the same way on every call.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun NoAlarmsView() = Column(
    Modifier.padding(12.dp)
) {
    // The clip gives the card's background 12 dp rounded corners. The color literal is ARGB with
    // full alpha.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .fillMaxWidth(),
        color = Color(0xFFFFE7F0)
    ) {
        // The inner padding keeps the text away from the card's edges.
        Text(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            text = "Click \"+\" button to create your new alarm",
            style = MaterialTheme.typography.body2
        )
    }
}

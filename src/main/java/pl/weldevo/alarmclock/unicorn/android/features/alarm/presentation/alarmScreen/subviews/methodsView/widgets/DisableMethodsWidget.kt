/*
 * Shows a heading, the TopSections summary for the current disable method, and a fixed two-column
 * grid with one button per DisableMethod entry. The MutableState passed in is both read, to
 * highlight the selected entry, and written by every button's click. Because the caller owns that
 * state, a tap updates the caller's value and recomposes this widget with the new highlight.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.methodsView.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconId
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.title
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

@Composable
internal fun DisableMethodsWidget(disableMethodValue: MutableState<DisableMethod>) {
    Text(
        text = stringResource(R.string.methods),
        style = TextStyle(
            fontFamily = baloo2Family,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            color = Color(0xFF503D44)
        )
    )
    Spacer(modifier = Modifier.height(12.dp))
    // TopSections receives only the current value, not the state, so it can display the selection
    // but cannot change it.
    TopSections(disableMethodValue.value)
    Spacer(modifier = Modifier.height(20.dp))
    // Touch scrolling is off, so the grid shows only what fits its bounds. With two fixed columns,
    // N entries make ceil(N/2) rows: for example, 5 entries give 3 rows, and the last row holds a
    // single button.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier,
        contentPadding = PaddingValues(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false
    ) {
        // The item count equals the number of enum entries, and each index maps back to an entry
        // in declaration order.
        items(DisableMethod.values().toList().size) {
            val method = DisableMethod.values().toList()[it]
            // The comparison is between enum entries, so at most one button is highlighted at a
            // time.
            val isSelected = disableMethodValue.value == method
            val backgroundColor = if (isSelected) Color(0xFFFF0062) else Color(0xFFF4CDE0)
            // This uses the same colour pair as the container, so the border always matches the
            // fill in both states.
            val disabledColor = if (isSelected) Color(0xFFFF0062) else Color(0xFFF4CDE0)
            // Clicking writes this entry into the shared state. Clicking the already-selected
            // entry assigns the same value again.
            CustomElevatedButton(
                onClick = { disableMethodValue.value = method },
                containerColor = backgroundColor,
                borderColor = disabledColor
            ) {
                Row(
                    modifier = Modifier.height(48.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The description is empty, so screen readers rely on the title text beside
                    // the icon.
                    Icon(
                        painter = painterResource(id = method.iconId()),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 12.dp, end = 4.dp)
                            .padding(vertical = 8.dp),
                        tint = if (isSelected) Color(0xFFFF0062) else Color(0xFF503D44),
                    )
                    val textColor = if (isSelected) Color(0xFFFF0062) else Color(0xFF503D44)
                    // Compose lets an explicit fontSize argument take precedence over the style's
                    // fontSize, so this text renders at 24.sp rather than 16.sp.
                    Text(
                        text = method.title(LocalContext.current),
                        fontSize = 24.sp,
                        style = TextStyle(
                            color = textColor,
                            fontSize = 16.sp,
                            fontFamily = baloo2Family,
                            fontWeight = FontWeight.W500,
                        )
                    )
                }
            }
        }
    }
}

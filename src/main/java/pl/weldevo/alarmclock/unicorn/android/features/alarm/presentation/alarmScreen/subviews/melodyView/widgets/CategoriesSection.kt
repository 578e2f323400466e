/*
 * Draws a row with one icon button for each MelodiesCategories entry so the user can pick a
 * category. The caller owns the selection as a MutableState; a click writes the new value into it.
 * Reading that state while drawing makes this row recompose, and the chosen button then shows the
 * highlight colours.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconColor
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconId
import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

@Composable
fun CategoriesSection(selectedCategory: MutableState<MelodiesCategories>) {

    Row(
        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Buttons follow the enum's declaration order, and weight(1f) splits the width evenly:
        // with four categories, each takes a quarter of the row, minus the 4.dp side padding.
        for (category in MelodiesCategories.values()) {
            // Enum entries are unique, so at most one button gets the selected colours.
            val isSelected = category == selectedCategory.value
            // A selected button uses the same colour for fill and border, so the border is hidden;
            // unselected buttons do the same with their own colour.
            CustomElevatedButton(
                onClick = {
                    selectedCategory.value = category
                },
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                containerColor = if (isSelected) Color(0xFFFF0062) else Color(0xFFF4CDE0),
                borderColor = if (isSelected) Color(0xFFFF0062) else Color(0xFFF4CDE0)
            ) {
                // The Box fills the whole button, so the icon sits centred within the 52.dp
                // height.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The empty contentDescription gives the icon no spoken label.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = category.iconId()),
                        contentDescription = "",
                        tint = category.iconColor(),
                    )
                }
            }
        }
    }
}

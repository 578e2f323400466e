/*
 * Renders a difficulty-level heading above a row with one button per DifficultyLvl constant.
 * Pressing a button writes that constant into difficultyLvlValue. Every button reads both states
 * during composition, so a change to either one recomposes the row. A button looks selected only
 * when it matches the stored level and disableMethodValue is not DisableMethod.STANDARD, so under
 * STANDARD no button looks chosen even though a level is still stored.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.methodsView.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.name
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

/**
 * The caller owns both states; this widget writes only the level and only reads the disable
 * method.
 */
@Composable
fun DifficultyLevelsWidget(
    difficultyLvlValue: MutableState<DifficultyLvl>,
    disableMethodValue: MutableState<DisableMethod>,
) {
    Text(
        text = stringResource(R.string.difficulty_level),
        style = TextStyle(
            color = Color(0xFF503D44),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = baloo2Family
        )
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Each button takes weight 1f and spacedBy puts 8.dp between neighbours, so with three levels
    // each button gets a third of the width left after two 8.dp gaps.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Buttons follow the enum's declaration order. The same selection test drives fill,
        // border, text colour and font weight, so all four switch together.
        DifficultyLvl.values().forEach { enum ->
            CustomElevatedButton(
                modifier = Modifier
                    .weight(1f),
                onClick = { difficultyLvlValue.value = enum },
                containerColor = if (difficultyLvlValue.value == enum && disableMethodValue.value != DisableMethod.STANDARD) Color(
                    0xFFFF0062
                ) else Color(0xFFF4CDE0),
                borderColor = if (difficultyLvlValue.value == enum && disableMethodValue.value != DisableMethod.STANDARD) Color(
                    0xFFFF0062
                ) else Color(0xFFF4CDE0)
            ) {
                // Gives each button's content a fixed 48.dp height and centres the label inside
                // it.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center,
                ) {
                    // An unselected label uses the heading's colour at 0x80 alpha, about half
                    // opacity, and weight 500 instead of 600.
                    Text(
                        text = enum.name(LocalContext.current),
                        modifier = Modifier,
                        style = TextStyle(
                            color = Color(
                                if (difficultyLvlValue.value == enum && disableMethodValue.value != DisableMethod.STANDARD
                                ) 0xFFFF0062 else 0x80503D44
                            ),
                            fontSize = 16.sp,
                            fontWeight = if (difficultyLvlValue.value == enum && disableMethodValue.value != DisableMethod.STANDARD
                            ) FontWeight(600) else FontWeight(500),
                            fontFamily = baloo2Family
                        )
                    )
                }
            }
        }
    }
}

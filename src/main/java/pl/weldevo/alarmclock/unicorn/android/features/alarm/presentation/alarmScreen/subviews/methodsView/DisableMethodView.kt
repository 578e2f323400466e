/*
 * Shows the screen for choosing an alarm's disable method and its difficulty level, as a full-size
 * white sheet with rounded top corners. The caller hoists three MutableState holders and passes
 * them in, so edits made here remain visible to it. Pressing back writes Main into currentView.
 * The preview builds its own local states to render the screen alone.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.methodsView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.model.CurrentViewEnum
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.methodsView.widgets.DifficultyLevelsWidget
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.methodsView.widgets.DisableMethodsWidget
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

/**
 * The selection widgets write straight into the passed-in states, so the caller reads the user's
 * choices from those holders.
 */
@Composable
fun DisableMethodsView(
    tempDisableMethod: MutableState<DisableMethod>,
    tempDifficultyLvl: MutableState<DifficultyLvl>,
    currentView: MutableState<CurrentViewEnum>
) {
    // Back press returns to the main alarm view
    BackHandler(onBack = remember(currentView) {
        { currentView.value = CurrentViewEnum.Main }
    })
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        color = Color.White
    ) {
        Column(Modifier.padding(12.dp)) {
            DisableMethodsWidget(tempDisableMethod)
            Spacer(Modifier.height(20.dp))
            // The difficulty widget also gets the method state, so it sees the method currently
            // selected above it.
            DifficultyLevelsWidget(tempDifficultyLvl, tempDisableMethod)
        }
    }
}

@Preview
@Composable
fun DisableMethodsViewPreview() {
    // These states live only inside the preview, so a back press there changes only this local
    // currentView.
    val tempDisableMethod = remember { mutableStateOf(DisableMethod.CATCH) }
    val tempDifficultyLvl = remember { mutableStateOf(DifficultyLvl.MEDIUM) }
    val currentView = remember {
        mutableStateOf(CurrentViewEnum.DisableMethods)
    }
    DisableMethodsView(
        tempDisableMethod = tempDisableMethod,
        tempDifficultyLvl = tempDifficultyLvl,
        currentView = currentView
    )
}

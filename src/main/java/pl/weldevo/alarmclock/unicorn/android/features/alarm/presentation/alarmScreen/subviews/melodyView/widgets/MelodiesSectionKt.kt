/*
 * Holds a composable lambda for a lazy list item that adds 80.dp of empty space, kept in a
 * singleton object so one shared instance is used.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object MelodiesSectionSingletons {
    // Bottom spacer item of the melodies list
    @JvmField
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}

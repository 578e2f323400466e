/*
 * Composable test button that gets the vibration service through Koin injection and plays the
 * short vibration type on each click, so a developer can feel the effect.
 */
package pl.weldevo.alarmclock.unicorn.android.core.vibrate

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.koin.compose.koinInject

@Composable
fun VibratePreview() {
    val service = koinInject<IVibrateService>()
    Button(
        onClick = {
            service.vibrate(VibrationType.ShortVibration)
        },
    ) {
        Text(text = "Test short vibration")
    }
}

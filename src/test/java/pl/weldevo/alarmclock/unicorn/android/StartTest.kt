/*
 * Checks what MainActivity opens with: the home screen on a plain start, or a stored alarm's
 * disable screen when the intent carries an alarmId extra. Exact alarms are allowed before each
 * test, and the app's Koin is stopped after each one so the next launch starts its own.
 */
package pl.weldevo.alarmclock.unicorn.android

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowAlarmManager
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    @After
    fun stop() = stopKoin()

    @Test
    fun plainStartShowsHome() {
        // A bare intent with no extras, unlike launchApp, which also grants notifications and sets
        // the 24-hour clock.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Alarms").assertExists()
            compose.onNodeWithText("Lullabies").assertExists()
        }
    }

    @Test
    fun startWithAlarmIdShowsItsDisableScreen() {
        // Koin is already running before the activity starts, so the repository can store the
        // alarm first. updateAlarm returns the stored alarm, which is where requireId comes from.
        val repository = GlobalContext.get().get<IAlarmRepository>()
        val alarm = runBlocking {
            repository.updateAlarm(Alarm.getDefaultAlarm().copy(title = "School day"))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("alarmId", alarm.requireId())
        // The screen must show the alarm's own title, "School day", beside the Disable alarm
        // button.
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.onNodeWithText("School day").assertExists()
            compose.onNodeWithText("Disable alarm").assertExists()
        }
    }
}

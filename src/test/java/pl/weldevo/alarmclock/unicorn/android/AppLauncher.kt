package pl.weldevo.alarmclock.unicorn.android

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import java.io.File

/**
 * Starts the app as Android would, on Robolectric, with the content server stand-in: prints what the
 * screen shows and saves a picture of it. -DalarmId=<id> starts it as a ringing alarm does; -Dscreenshot=<file> names the picture.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val content = ContentServerRule()

    @Test
    fun launch() {
        // Without this, the app leaves alarms for the system's exact-alarm setting, as AlarmsTest
        // shows.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // The extra goes in as an Int; a non-numeric value throws here, before anything launches.
        System.getProperty("alarmId")?.let { intent.putExtra("alarmId", it.toInt()) }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            compose.waitForIdle()
            // The unmerged tree with no depth limit prints every node, including text inside
            // merged buttons.
            println(compose.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
            scenario.onActivity { activity ->
                val bitmap = activity.drawScreen()
                // The relative default resolves against the working directory; absoluteFile makes
                // the printed path a full one.
                val file = File(System.getProperty("screenshot") ?: "target/screen.png").absoluteFile
                // PNG is lossless, so the quality value of 100 is ignored.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen saved to $file")
            }
        }
    }
}

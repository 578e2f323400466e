/*
 * Hosts the app's Compose UI and makes it usable as an alarm screen. onCreate forces light mode
 * and edge-to-edge drawing, then builds a full-width banner container whose height is 60.toPx().
 * It then checks exact-alarm and notification permissions and sets the Compose content. Finally it
 * lets the window show over the lock screen and turn the screen on. Services are resolved from the
 * activity's Koin scope. The banner layout is shared between the Compose tree and bannerView().
 * When the activity is launched with an alarmId extra, it navigates once to the disable-alarm
 * screen.
 */
package pl.weldevo.alarmclock.unicorn.android

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.EffectsPlayerAction
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.IEffectsSoundPlayer
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.IAlarmRepository
import pl.weldevo.alarmclock.unicorn.android.navigation.alarmIntentsNavigation
import pl.weldevo.alarmclock.unicorn.android.navigation.navigateToDisableAlarm
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.core.utils.Utils
import pl.weldevo.coreapi.main.ICoreViewModelsFactory
import pl.weldevo.extensions.toPx

class MainActivity : CoreMainActivity(), AndroidScopeComponent {

    /**
     * Assigned in onCreate; before that it is null, and bannerView() returns null.
     */
    private var relativeLayout: RelativeLayout? = null

    override val scope: Scope by activityScope()

    override val viewModelFactory: ICoreViewModelsFactory = MainActivityViewModelFactory(this)

    /**
     * Resolved once, when the activity object is constructed.
     */
    private val alarmManager: AlarmManager = getKoinScope().get<AlarmManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before super.onCreate, so the base class already sees the forced day
        // theme and the edge-to-edge window.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            60.toPx()
        )
        // Kept in the field for bannerView() and captured by the Compose lambda below, so both
        // refer to the same view instance.
        val relativeLayout1 = RelativeLayout(this@MainActivity)
        relativeLayout = relativeLayout1
        relativeLayout1.layoutParams = lp

        // Runs on every onCreate, including recreation, so the settings screen can open again
        // while exact alarms stay denied.
        checkPermissions()

        setContent {
            // This line and the sound dispatch below sit directly in the root content, so they run
            // again whenever this scope recomposes.
            window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
            getKoinScope().get<IEffectsSoundPlayer>()
                .dispatch(EffectsPlayerAction.PlaySound(R.raw.buttons2))

            val navController = rememberNavController()

            // Keyed on navController, so the intent hookup runs once per controller;
            // alarmIntentsNavigation must return the DisposableEffectResult.
            DisposableEffect(navController) {
                alarmIntentsNavigation(
                    navController,
                    this@MainActivity,
                    getKoinScope().get<NotificationManager>(),
                    getKoinScope().get<IAlarmRepository>()
                )
            }

            // Set when the activity is opened from a ringing alarm
            val alarmId = intent.getIntExtra("alarmId", -1)

            // The Compose side of Koin resolves from this activity's Koin context.
            KoinAndroidContext {
                MyApplicationTheme {
                    AppScreen(
                        navController = navController,
                        alarmId = alarmId,
                        ads = getKoinScope().get(),
                        payments = getKoinScope().get(),
                        bannerView = { relativeLayout1 },
                    )
                }
            }

            // Runs once per alarm id; the saved flag keeps recreation from navigating again.
            val alarmHandled = rememberSaveable { mutableStateOf(false) }
            LaunchedEffect(alarmId) {
                // getIntExtra yields -1 when the extra is absent, so a normal launch skips this.
                // The flag is set before navigating.
                if (alarmId != -1 && !alarmHandled.value) {
                    alarmHandled.value = true
                    navigateToDisableAlarm(
                        alarmId,
                        getKoinScope().get<NotificationManager>(),
                        getKoinScope().get<IAlarmRepository>(),
                        navController
                    )
                }
            }
        }
        // Applied on every creation, not only on launches from an alarm.
        showFullScreen()
    }

    private fun showFullScreen() {
        // API 27 and later use the activity methods; older versions fall back to the equivalent
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }


    /**
     * Does nothing below API 31. Exact-alarm access is asked first. Notification permission is
     * requested only when exact alarms are already allowed, so a launch without that access only
     * opens the settings screen.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!canScheduleAlarms()) {
                askExactAlarms()
            } else {
                askNotifyPermission()
            }
        }
    }

    /**
     * Below API 33 it returns true without asking; otherwise it returns whatever
     * Utils.checkAndAskAndroidPermission reports.
     */
    fun askNotifyPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Utils.checkAndAskAndroidPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else true
    }


    /**
     * Only opens the system settings page; the outcome is not observed here, so
     * canScheduleAlarms() has to be checked again later.
     */
    fun askExactAlarms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
        }
    }


    /**
     * Before API 31 exact alarms need no special access, so this returns true.
     */
    fun canScheduleAlarms(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return alarmManager.canScheduleExactAlarms()
        } else {
            return true
        }
    }


    /**
     * The ad and survey hooks below are empty here, and checkSurvey() always reports false.
     */
    override fun showAds() {

    }

    override fun hideAds() {

    }

    /**
     * The same view instance that setContent hands to AppScreen.
     */
    override fun bannerView(): RelativeLayout? {
        return relativeLayout
    }

    override fun openSurveyFragment() {

    }

    override fun checkSurvey(): Boolean {
        return false
    }
}

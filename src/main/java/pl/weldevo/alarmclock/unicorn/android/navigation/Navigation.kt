/*
 * Registers each of the app's route strings with the screen it shows, inside one NavHost that uses
 * the caller's controller and start destination. Every screen receives the same navController and
 * moves to another screen by navigating to one of these route strings. Routes that carry values
 * declare typed arguments, and the constants at the bottom give the argument names and default
 * values.
 */
package pl.weldevo.alarmclock.unicorn.android.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmsListScreen.AlarmsListScreen
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.math.SolveEquationScreen
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.TextWriteScreen
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.AboutUsScreen
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.PremiumScreen
import pl.weldevo.alarmclock.unicorn.android.features.onboarding.presentation.OnBoardingScreen
import pl.weldevo.coreapi.ads.IAds

/**
 * startDestination must equal one of the route patterns registered below, such as
 * "AlarmsListScreen" or "OnboardingScreen".
 */
@Composable
fun Navigation(navController: NavHostController, startDestination: String, launchedAlarmId: Int, iAds: IAds) {

    // These argument definitions are shared by the four Disable* challenge routes, so changing a
    // type here changes all of them. The level travels as its name.
    val diffLvlArgument = navArgument("difficultyLvl") { type = NavType.StringType }
    // With IntType the id segment must be numeric; "id=7" is delivered as the int 7.
    val alarmIdArgument = navArgument("alarmId") { type = NavType.IntType }

    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable("AlarmsListScreen") {
            AlarmsListScreen(navController = navController)
        }
        // Both the bare route and this one with an id are registered, so "AlarmScreen/5" opens
        // this destination and plain "AlarmScreen" opens the next one.
        composable("AlarmScreen/{alarmId}", arguments = listOf(alarmIdArgument)) {
           alarmScreenWithId(navController)
        }
        composable("AlarmScreen") {
            alarmScreen(navController)
        }
        // The route carries the id of the alarm that launched the app
        composable("DisableAlarmScreen/"+launchedAlarmId) {
            // The id is fixed into the route pattern when the graph is built, so for
            // launchedAlarmId 12 only the exact path "DisableAlarmScreen/12" matches.
            disableAlarmScreen(navController, alarmIdNav = launchedAlarmId)
        }
        composable("HomeScreen") {
            homeScreen(navController)
        }
        composable("LullabiesScreen") {
            lullabiesScreen(navController)
        }
        // Navigating to "PlayerScreen/songId=3" passes 3. The -1 of UNDEFINEDSONGID is the
        // declared default when no song id is given.
        composable(route = "PlayerScreen/songId={songId}", arguments = listOf(navArgument(SONG_ID_KEY) { type = NavType.IntType; defaultValue = UNDEFINEDSONGID })) {
            playerScreen(navController)
        }
        composable("MenuScreen") {
            menuScreen(navController)
        }
        composable("AboutUsScreen") {
            AboutUsScreen(navController)
        }
        composable("PremiumScreen") {
            PremiumScreen(navController)
        }
        composable("OnboardingScreen") {
       OnBoardingScreen(navController)
        }
        // Each challenge route needs both a difficulty level name and an int alarm id in its path.
        composable("DisableSolveEquation/difficultyLvl={difficultyLvl}/id={alarmId}",
            arguments = listOf(diffLvlArgument, alarmIdArgument)) {
            // A matching path has the form "DisableSolveEquation/difficultyLvl=<level name>/id=4".
            SolveEquationScreen(navController)
        }
        composable("DisableTextWrite/difficultyLvl={difficultyLvl}/id={alarmId}",
            arguments = listOf(diffLvlArgument, alarmIdArgument)) {
            TextWriteScreen(navController)
        }
        composable("DisableShake/difficultyLvl={difficultyLvl}/id={alarmId}",
            arguments = listOf(diffLvlArgument, alarmIdArgument)) {
            disableShakeScreen(navController)
        }
        composable("DisableCatchingStar/difficultyLvl={difficultyLvl}/id={alarmId}",
            arguments = listOf(diffLvlArgument, alarmIdArgument)) {
            disableCatchingStarScreen(navController)
        }
        composable("AppCarouselScreen/appId={appId}", arguments = listOf(navArgument(APP_ID_KEY) { type = NavType.IntType; defaultValue = DEFAULT_APP_ID })) {
            appCarouselScreen(navController)
        }
        composable("PlushiesScreen") {
            plushiesScreen(navController)
        }
        composable(route = "PlushiesDetailsScreen/plushId={plushId}", arguments = listOf(navArgument(PLUSH_SORT_ORDER_KEY) { type = NavType.IntType; defaultValue = DEFAULT_PLUSH_SORT_ORDER_KEY })) {
            plushiesDetailsScreen(navController)
        }
        composable("ComicsMainScreen") {
            comicsMainScreen(navController)
        }
        // As with the alarm routes, a bare comics details route and one that takes an id are
        // registered side by side.
        composable("ComicsDetailsScreen") {
            comicsDetailsScreen(navController)
        }
        composable(route = "ComicsDetailsScreen/comicId={comicId}", arguments = listOf(navArgument(COMIC_SORT_ORDER_KEY) { type = NavType.IntType; defaultValue = DEFAULT_COMIC_SORT_ORDER_KEY })) {
            comicsDetailsByIdScreen(navController)
        }
    }
}

/**
 * Each key must match the placeholder name in its route pattern, for example {plushId} for
 * PLUSH_SORT_ORDER_KEY. If a key and its placeholder differ, the navArgument no longer refers to
 * the value in the path.
 */
const val SONG_ID_KEY = "songId"
const val PLUSH_SORT_ORDER_KEY = "plushId"
const val COMIC_SORT_ORDER_KEY = "comicId"
const val APP_ID_KEY = "appId"

/**
 * The app, plush and comic routes all default to 0, while the song route defaults to -1.
 */
private const val DEFAULT_APP_ID = 0
private const val DEFAULT_PLUSH_SORT_ORDER_KEY = 0
private const val DEFAULT_COMIC_SORT_ORDER_KEY = 0
const val UNDEFINEDSONGID = -1

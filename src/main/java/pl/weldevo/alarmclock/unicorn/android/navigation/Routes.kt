/*
 * Maps each navigation destination to its screen composable. Most wrappers pass the
 * NavHostController straight through. The ones that need a route value read it from the current
 * back stack entry, through intArgument or getString, and fall back to a default when the argument
 * is missing. playerScreen holds the only logic: it collects the player's state and owns three
 * popup flags. It then shows either the playing screen or a loader, and overlays whichever popups
 * are open.
 */
package pl.weldevo.alarmclock.unicorn.android.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.AlarmScreen
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.disableAlarmScreen.DisableAlarmScreen
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.shake.ShakeScreen
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.unicornstar.CatchingStarScreen
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.LullabiesScreen
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.AudioPlayerViewModel
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.FilterMode
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.PlayingLullabiesScreen
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.SetTimerPopup
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets.UnlockFilterPopup
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.ComicsDetailsScreen
import pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.ComicsMainScreen
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.HomeScreen
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.AppCarouselScreen
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.MenuScreen
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.PlushiesDetailsScreen
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.PlushiesScreen

/**
 * The destinations of Navigation; each reads its own route argument from the current back stack
 * entry.
 */
private fun NavHostController.intArgument(key: String, default: Int): Int =
    currentBackStackEntry?.arguments?.getInt(key, default) ?: default

/**
 * Unlike alarmScreen, which passes null, a missing alarmId here gives -1, so AlarmScreen always
 * receives a number from this route.
 */
@Composable
fun alarmScreenWithId(navController: NavHostController) =
    AlarmScreen(navController, navController.intArgument("alarmId", -1))

@Composable
fun alarmScreen(navController: NavHostController) = AlarmScreen(navController, null)

/**
 * The alarm id comes from the caller, not from the back stack entry.
 */
@Composable
fun disableAlarmScreen(navController: NavHostController, alarmIdNav: Int) = DisableAlarmScreen(navController, alarmIdNav)

@Composable
fun homeScreen(navController: NavHostController) = HomeScreen(navController)

@Composable
fun lullabiesScreen(navController: NavHostController) = LullabiesScreen(navController)

/**
 * The player with its three popups: the sleep timer and the unlock of each filter.
 */
@Composable
fun playerScreen(navController: NavHostController) {
    // koinViewModel takes its owner from the current back stack entry, so the playing screen and
    // every popup here share this one instance.
    val viewModel = koinViewModel<AudioPlayerViewModel>()
    val viewState by viewModel.viewState.collectAsState()
    // The three flags belong to this composable and are passed down as MutableState, so any holder
    // can open or close a popup by writing a flag; they reset to false when this screen leaves
    // composition.
    val isBlueLightFilterDialogOpen = remember { mutableStateOf(false) }
    val isDimFilterDialogOpen = remember { mutableStateOf(false) }
    val isTimerDialogOpen = remember { mutableStateOf(false) }
    // A missing argument gives UNDEFINEDSONGID, which is turned into text like any other id.
    val songId = navController.intArgument(SONG_ID_KEY, UNDEFINEDSONGID).toString()

    // PlayingLullabiesScreen shows a loaded song only: until the player has one, it loads the
    // requested song behind a loader.
    if (viewState.playerState is PlayerState.PlayingState) {
        PlayingLullabiesScreen(
            navController = navController,
            viewModel = viewModel,
            songID = songId,
            isBlueLightFilterDialogOpen = isBlueLightFilterDialogOpen,
            isDimFilterDialogOpen = isDimFilterDialogOpen,
            isTimerDialogOpen = isTimerDialogOpen
        )
    } else {
        // Keyed on Unit, the effect runs once while this branch stays composed, and runs again
        // only if the branch leaves composition and comes back.
        LaunchedEffect(Unit) { viewModel.changePlayerSong(songId) }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    // The popups are drawn after the screen, so they appear above it, and each one shows whenever
    // its own flag is true.
    if (isTimerDialogOpen.value) {
        // The picker-index callback does nothing here.
        SetTimerPopup(isTimerDialogOpen, viewModel, onPickerIndexChange = {})
    }
    if (isBlueLightFilterDialogOpen.value) {
        // Both filter popups make the same unlockFilters call and open the same premium route;
        // only filterMode differs.
        UnlockFilterPopup(
            openDialogState = isBlueLightFilterDialogOpen,
            unlockCallback = { viewModel.unlockFilters() },
            getPremiumOnPressed = { navController.navigate("PremiumScreen") },
            filterMode = FilterMode.BlueLight
        )
    }
    if (isDimFilterDialogOpen.value) {
        UnlockFilterPopup(
            openDialogState = isDimFilterDialogOpen,
            unlockCallback = { viewModel.unlockFilters() },
            getPremiumOnPressed = { navController.navigate("PremiumScreen") },
            filterMode = FilterMode.Dim
        )
    }
}

@Composable
fun menuScreen(navController: NavHostController) = MenuScreen(navController)

@Composable
fun disableShakeScreen(navController: NavHostController) = ShakeScreen(navController)

/**
 * A missing difficultyLvl becomes an empty string rather than null.
 */
@Composable
fun disableCatchingStarScreen(navController: NavHostController) =
    CatchingStarScreen(navController, navController.currentBackStackEntry?.arguments?.getString("difficultyLvl").orEmpty())

/**
 * A missing app id opens the carousel at 0.
 */
@Composable
fun appCarouselScreen(navController: NavHostController) =
    AppCarouselScreen(navController, navController.intArgument(APP_ID_KEY, 0))

@Composable
fun plushiesScreen(navController: NavHostController) = PlushiesScreen(navController)

/**
 * The plush is chosen by its sort order, which is 0 when the argument is missing.
 */
@Composable
fun plushiesDetailsScreen(navController: NavHostController) =
    PlushiesDetailsScreen(navController, navController.intArgument(PLUSH_SORT_ORDER_KEY, 0))

@Composable
fun comicsMainScreen(navController: NavHostController) = ComicsMainScreen(navController)

/**
 * Opened without an id, the reader starts at the first comic.
 */
@Composable
fun comicsDetailsScreen(navController: NavHostController) = ComicsDetailsScreen(navController, 0)

/**
 * This is the same reader as comicsDetailsScreen but starts at the route's sort order; without
 * that argument, both routes start at 0.
 */
@Composable
fun comicsDetailsByIdScreen(navController: NavHostController) =
    ComicsDetailsScreen(navController, navController.intArgument(COMIC_SORT_ORDER_KEY, 0))

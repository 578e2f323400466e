/*
 * Names the app's screens; the last four match the route prefixes built in AlarmIntentsNavigation
 * for the disable-alarm challenges.
 */
package pl.weldevo.alarmclock.unicorn.android.navigation

enum class Screens {
    AlarmsListScreen,
    AlarmScreen,
    DisableAlarmScreen,
    HomeScreen,
    PlayerScreen,
    LullabiesScreen,
    MenuScreen,
    AboutUsScreen,
    PremiumScreen,
    AppCarouselScreen,
    ComicsMainScreen,
    ComicsDetailsScreen,
    PlushiesScreen,
    PlushiesDetailsScreen,
    DisableSolveEquation,
    DisableTextWrite,
    DisableShake,
    DisableCatchingStar,
    OnboardingScreen
}

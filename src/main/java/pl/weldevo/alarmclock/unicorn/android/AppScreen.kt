package pl.weldevo.alarmclock.unicorn.android

import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import pl.weldevo.alarmclock.unicorn.android.navigation.Navigation
import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.payments.IPayments

/**
 * The app's root: the navigation graph, started at the disable screen of the alarm that launched
 * the app or at Home, above the ad banner that users without no-ads see.
 */
@Composable
fun AppScreen(
    navController: NavHostController,
    alarmId: Int,
    ads: IAds,
    payments: IPayments,
    bannerView: () -> RelativeLayout,
) {
    // An alarmId of -1 means no alarm launched the app; any other id opens that alarm's disable
    // screen first.
    val startDestination = if (alarmId != -1) "DisableAlarmScreen/$alarmId" else "HomeScreen"
    // Until payments emits, noAdsActive reads false, so the banner shows at first and goes away
    // once no-ads is known to be active.
    val noAdsActive by payments.noAdsActive.collectAsState(initial = false)
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the navigation all the height the banner leaves.
        Box(modifier = Modifier.weight(1f)) {
            Navigation(navController, startDestination, alarmId, ads)
        }
        if (!noAdsActive) {
            AndroidView(factory = { bannerView() }, modifier = Modifier.fillMaxWidth().height(60.dp))
        }
    }
}

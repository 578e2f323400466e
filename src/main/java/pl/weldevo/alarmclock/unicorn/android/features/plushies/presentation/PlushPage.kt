package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import pl.weldevo.alarmclock.unicorn.android.components.ScalableBox
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.network.Status
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * One page of the details pager: the plush's large picture, with its badges, over its name.
 */
@Composable
fun PagerScope.plushPage(viewState: PlushiesScreenUIState.Success, page: Int) {
    // page indexes plushies directly, so the pager's page count must not exceed the list's size.
    val plush = viewState.plushies[page]
    val imageStatus = remember { mutableStateOf(Status.Idle) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The painter is remembered by URL, so a new image2FullUrl starts a new load.
        val painter = rememberAsyncImagePainter(plush.image2FullUrl)
        // Called directly: handed on as a composable lambda, the class has no invoke that takes
        // the composer.
        ScalableBox { PlushiesDetailsImageBox(painter, imageStatus, plush).invoke(this) }
        Text(
            text = plush.resolvePlushName(LocalContext.current),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            style = TextStyle(
                color = AppColors.brownColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                fontFamily = baloo2Family,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Previews a screen as the app shows it on a phone.
 */
@androidx.compose.ui.tooling.preview.Preview(name = "alarm clock", device = "spec:width=411dp,height=891dp")
annotation class PreviewAlarmClock

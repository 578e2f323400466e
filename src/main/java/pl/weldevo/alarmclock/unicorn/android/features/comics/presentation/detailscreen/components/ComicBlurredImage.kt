/*
 * Shows a locked comic: a blurred background picture with a lock icon and two buttons laid over
 * its lower part. The Box stacks its children in order, so the Column is drawn on top of the
 * image. Each button only forwards its click to the matching callback, and the caller decides what
 * unlocking or going premium does.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.CustomElevatedButton
import pl.weldevo.alarmclock.unicorn.android.components.ElevatedButtonRainbowBorder
import pl.weldevo.alarmclock.unicorn.android.core.AppColors

/**
 * Both callbacks default to doing nothing, so a caller or preview can leave out either one and its
 * button still renders.
 */
@Composable
fun ComicBlurredImage(
    unlockNewComicOnPressed: () -> Unit = {},
    openPremiumScreen: () -> Unit = {}
) {

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

        AsyncImage(
            model = "file:///android_asset/comics/comics_blur_bg.webp",
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            placeholder = painterResource(R.drawable.comics_welcome_image),
            contentScale = ContentScale.FillWidth,
        )

        // The two padding calls add up: 24dp on every side plus 16dp more at the bottom, giving a
        // 40dp bottom inset.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(24.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {

            // The icon's own alignment centres it, while the buttons below keep the Column's start
            // alignment.
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier
                    .size(78.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                tint = Color.White
            )

            Spacer(Modifier.height(22.dp))

            ElevatedButtonRainbowBorder(
                onClick = { unlockNewComicOnPressed() }
            ) {
                Text(text = stringResource(R.string.unlock_new_comic))
            }

            Spacer(Modifier.height(12.dp))

            CustomElevatedButton(
                onClick = { openPremiumScreen() },
                borderColor = AppColors.borderColor,
            ) {
                Text(text = stringResource(R.string.go_premium))
            }

        }
    }
}

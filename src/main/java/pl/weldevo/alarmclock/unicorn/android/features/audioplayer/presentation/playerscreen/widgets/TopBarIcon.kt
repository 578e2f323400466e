/*
 * Draws a round, tappable top-bar icon. A 48dp touch target holds a 36dp filled circle, and the
 * icon sits in the centre of that circle. An active icon gets a white fill and an
 * AppColors.mainColor tint. An inactive one gets a 10% white fill and a white tint.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.playerscreen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.core.AppColors

@Composable
fun TopBarIcon(
    iconID: Int,
    iconDesc: String? = null,
    onTap: (() -> Unit) = {},
    background: Color? = null,
    isActive: Boolean = false,
) {
    // Clipping to CircleShape before clickable keeps the ripple round. The 48dp outer size gives a
    // larger tap area than the visible 36dp circle.
    Box(
        Modifier
            .padding(horizontal = 4.dp)
            .size(48.dp)
            .clip(CircleShape)
            .clickable { onTap() }
    ) {
        // A non-null background replaces the fill that isActive would pick, but the tint still
        // follows isActive.
        Box(
            Modifier
                .size(36.dp)
                .clip(CircleShape)
                .align(Alignment.Center)
                .background(background ?: if (isActive) Color.White else Color.White.copy(alpha = 0.1f))
        ) {
            Icon(
                painter = painterResource(id = iconID),
                contentDescription = iconDesc,
                modifier = Modifier.align(Alignment.Center),
                tint = if (isActive){ AppColors.mainColor } else { Color.White }
            )
        }
    }
}

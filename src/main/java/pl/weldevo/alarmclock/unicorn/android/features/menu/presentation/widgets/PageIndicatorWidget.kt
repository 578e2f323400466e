/*
 * Draws a centered row of small round dots, one per pager page, where only the current page's dot
 * is filled. Every dot keeps its outline, and only the fill's alpha animates.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.core.AppColors

/**
 * Exactly pageCount dots are drawn, so zero gives an empty row, and no dot is filled if
 * currentPage is outside that range.
 */
@Composable
fun PageIndicatorWidget(pageCount: Int, pagerState: PagerState) {
    Row(
        Modifier
            .height(24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot has its own animated alpha, so when currentPage goes from 1 to 2, dot 1 fades
        // from 1 to 0 while dot 2 fades from 0 to 1 over 500 ms.
        repeat(pageCount) { iteration ->
            // Fill fades in for the current page and out for the others.
            val alpha = animateFloatAsState(
                targetValue = if (pagerState.currentPage == iteration) 1f else 0f,
                animationSpec = tween(500), label = ""
            )
            // The 2dp padding on each side puts 4dp between neighbouring dots. The background
            // comes after the clip, so the fill is round.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(AppColors.mainColor.copy(alpha = alpha.value))
                    .size(8.dp)
                    .border(1.dp, AppColors.mainColor, RoundedCornerShape(12.dp))
            )
        }
    }
}

/*
 * Draws a plush picture inside a box scope, loads it asynchronously and writes each load phase
 * into a status state supplied by the caller. That status drives the rest of the layout. Until it
 * reads Success, a circular shimmer placeholder covers the slot. Once it does, a checked badge and
 * a lock badge may be laid over the bottom-end corner, depending on the plush's flags.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.network.Status
import pl.weldevo.alarmclock.unicorn.android.core.utils.shimmerEffect
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel

class PlushiesDetailsImageBox(
    private val imagePainter: AsyncImagePainter,
    private val imageStatus: MutableState<Status>,
    private val item: PlushModel,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scalableBox: BoxScope) {
        // Reuses the request held by the given painter rather than building a new one, and keeps a
        // full-width square slot so the placeholder and the image line up.
        AsyncImage(
            model = imagePainter.request,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
            onLoading = remember { { imageStatus.value = Status.Loading } },
            onSuccess = remember { { imageStatus.value = Status.Success } },
            onError = remember { { imageStatus.value = Status.Error } },
            contentScale = ContentScale.Fit,
        )

        if (imageStatus.value != Status.Success) {
            Box(
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .shimmerEffect(),
            )
        }

        // Both badges align to the same corner, so a plush that is both active and paid gets the
        // lock drawn over the check.
        if (imageStatus.value == Status.Success) {
            if (item.isActive) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_checked),
                    contentDescription = null,
                    modifier =
                        with(scalableBox) {
                            Modifier
                                .align(Alignment.BottomEnd)
                        }.size(72.dp),
                    tint = Color.Unspecified,
                )
            }
            if (item.paid) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock),
                    contentDescription = null,
                    modifier =
                        with(scalableBox) {
                            Modifier
                                .align(Alignment.BottomEnd)
                        }.size(72.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

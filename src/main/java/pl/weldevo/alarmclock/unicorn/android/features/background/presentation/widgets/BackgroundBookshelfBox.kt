/*
 * Draws a bookshelf image over its drop shadow as two rows stacked in a bottom-start Box. Each
 * row's horizontal slots are sized by weights, so positions scale with the available width rather
 * than fixed dp. isWideScreen picks either the tablet or the phone weight set. The shadow row is
 * drawn first, so the shelf row paints over it, and both rows' weights add to the same total so
 * the two stay aligned.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

/**
 * Each ratio equals the bookshelf weight over its row total: 264/(56+264+40) = 264/360 for phone
 * and 528/(168+528+138) = 528/834 for tablet.
 */
const val PHONE_BOOKSHELF_WIDTH_RATIO = 0.73333335f
const val TABLET_BOOKSHELF_WIDTH_RATIO = 0.63309354f

// Phone
const val PHONE_BOOKSHELF_BOX_LEFT_PADDING_WEIGHT = 56f
const val PHONE_BOOKSHELF_BOX_WEIGHT = 264f
const val PHONE_BOOKSHELF_BOX_RIGHT_PADDING_WEIGHT = 40f

// Tablet
const val TABLET_BOOKSHELF_BOX_LEFT_PADDING_WEIGHT = 168f
const val TABLET_BOOKSHELF_BOX_WEIGHT = 528f
const val TABLET_BOOKSHELF_BOX_RIGHT_PADDING_WEIGHT = 138f


@Composable
fun BackgroundBookshelfBox(painter: Painter, shadowBottomPadding: Dp) {
    val isTablet = isWideScreen()

    val boxBookshelfWeight =
        if (isTablet) TABLET_BOOKSHELF_BOX_WEIGHT else PHONE_BOOKSHELF_BOX_WEIGHT
    val boxBookshelfLeftPaddingWeight =
        if (isTablet) TABLET_BOOKSHELF_BOX_LEFT_PADDING_WEIGHT else PHONE_BOOKSHELF_BOX_LEFT_PADDING_WEIGHT
    val boxBookshelfRightPaddingWeight =
        if (isTablet) TABLET_BOOKSHELF_BOX_RIGHT_PADDING_WEIGHT else PHONE_BOOKSHELF_BOX_RIGHT_PADDING_WEIGHT
    // Shadow width is in the same weight units as the row slots and is how far the shadow reaches
    // from the shelf's left edge into the shelf slot; shadow height is a vertical draw scale
    // factor.
    val bookshelfShadowWidth = if (isTablet) 75f else 38f
    val bookshelfShadowHeight = if (isTablet) .8f else 1f
    Box(contentAlignment = Alignment.BottomStart) {
        // Shadow row, drawn underneath the bookshelf and extending past its left edge
        Row(
            modifier = Modifier.padding(bottom = shadowBottomPadding),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // The slot is left padding plus shadow width, e.g. phone 56+38 = 94 of 360, and the
            // spacer takes 264+40-38 = 266, so this row still totals 360 like the shelf row; the
            // scale squashes only the drawing, not the measured slot.
            Image(
                painter = painterResource(R.drawable.background_bookshelf_shadow),
                contentDescription = "bookshelf shadow",
                modifier = Modifier
                    .weight(
                        boxBookshelfLeftPaddingWeight + bookshelfShadowWidth
                    )
                    .scale(1f, bookshelfShadowHeight),
                contentScale = ContentScale.FillWidth
            )
            Spacer(
                modifier = Modifier.weight(
                    boxBookshelfWeight + boxBookshelfRightPaddingWeight - bookshelfShadowWidth
                )
            )
        }


        // With FillWidth the shelf image's height follows its slot width, and this row is drawn
        // after the shadow row so it covers the shadow.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(
                modifier = Modifier.weight(
                    boxBookshelfLeftPaddingWeight
                )
            )

            Image(
                painter = painter,
                contentDescription = "bookshelf",
                modifier = Modifier.weight(
                    boxBookshelfWeight
                ),
                contentScale = ContentScale.FillWidth
            )



            Spacer(
                modifier = Modifier.weight(
                    boxBookshelfRightPaddingWeight
                )
            )
        }

    }


}

/**
 * Phone-sized preview with the shadow sitting directly on the bottom edge.
 */
@Composable
@Preview
fun BackgroundBookshelfBoxPreview() {
    BackgroundBookshelfBox(
        painter = painterResource(R.drawable.background_bookshelf),
        shadowBottomPadding = 0.dp
    )
}

@Composable
@PreviewLightDark
@Preview(device = "spec:parent=pixel_tablet")
fun BackgroundBookshelfBoxPreviewTablet() {
    val painter = painterResource(R.drawable.background_bookshelf)
    // Converts the drawable's intrinsic pixel height to dp, so the tablet preview lifts the shadow
    // by one fifteenth of the shelf height.
    val painterHeight = with(LocalDensity.current) {
        painter.intrinsicSize.height.toDp()
    }

    BackgroundBookshelfBox(
        painter = painter,
        shadowBottomPadding = painterHeight / 15
    )
}

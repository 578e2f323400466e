/*
 * Draws a full-width picture that fades to white at its bottom edge, with a logo and a centred
 * two-line caption overlaid on its lower part. A Box stacks the two layers: the picture is drawn
 * first, then the Column, which is pinned to the bottom centre so the text lands on the whitened
 * area. The function takes no parameters and holds no state; images, text and font come from
 * resources.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.mainscreen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun TopImage() {
    Box(modifier = Modifier.fillMaxWidth()) {
        // scale(1.1f) enlarges only the drawing, about the centre, not the measured size, so the
        // picture may spill slightly past the Box's edges.
        Image(
            modifier = Modifier
                .scale(1.1f)
                .fillMaxWidth()
                .drawWithCache {
                    // Fade the image out to white towards its bottom edge
                    onDrawWithContent {
                        drawContent()
                        // Drawn after drawContent so it covers the picture: transparent at y=0 and
                        // fully white at size.height, so at a height of 400 px the row at y=200 is
                        // half white.
                        drawRect(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color.Transparent, Color.White),
                                startY = 0f,
                                endY = size.height
                            )
                        )
                    }
                },
            painter = painterResource(id = R.drawable.comics_welcome_image),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
        // The Box's height comes from the picture, so this bottom-aligned Column overlaps the
        // picture rather than sitting below it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Its padding adds to the Column's, insetting the logo 72dp from each Box edge, with
            // 8dp above the caption.
            Image(
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(bottom = 8.dp),
                painter = painterResource(id = R.drawable.comics_logo),
                contentDescription = null
            )
            // lineHeight equals fontSize, so two lines take about 40sp; text past two lines is cut
            // off.
            Text(
                text = stringResource(R.string.check_out_what_s_going_on_in_the_unicorn_magic_land),
                maxLines = 2,
                style = TextStyle(
                    fontFamily = baloo2Family,
                    fontWeight = FontWeight.W500,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
    }
}

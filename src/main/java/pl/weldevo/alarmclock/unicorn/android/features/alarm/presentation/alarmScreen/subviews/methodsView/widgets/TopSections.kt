/*
 * Draws the header card for one disable method: a rounded pink panel of fixed height with the
 * method's title and subtitle on the left and its picture on the right. The text and the picture
 * come from extension functions on the DisableMethod value, with the text read through the current
 * Context. The card keeps no state of its own and redraws with whatever value it is given.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.methodsView.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.imageId
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.subTitle
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.title
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

@Composable
fun TopSections(
    disableMethodValue: DisableMethod
) {
    // The height is fixed at 130dp, so after the Row's 16dp vertical padding the content gets
    // 98dp. The clip rounds the drawn background to 16dp corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .clip(RoundedCornerShape(16.dp)),
        color = Color(0xFFFFE7F0)
    ) {

        Row(modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {

            // The Column and the Image both have weight 1, so they split the width left after
            // padding and the spacer equally. On a 360dp-wide card that is 360 − 24 − 20 = 316dp,
            // giving each 158dp.
            Column(
                modifier = Modifier.weight(1.0f)
            ) {
                Text(
                    text = disableMethodValue.title(
                        LocalContext.current
                    ),
                    fontSize = 24.sp,
                    style = TextStyle(
                        color = Color(0xFF503D44),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = baloo2Family
                    )
                )

                // Only colour and font family are set here, so the subtitle's size and weight stay
                // at their defaults and do not take the title's 24sp SemiBold.
                Text(
                    text = disableMethodValue.subTitle(
                        LocalContext.current
                    ),
                    style = TextStyle(
                        color = Color(0xFF503D44),
                        fontFamily = baloo2Family
                    )
                )

            }

            Spacer(modifier = Modifier.width(20.dp))
            // fillMaxSize makes the image take the full 98dp height within its weighted width. Fit
            // scales the picture to lie wholly inside that box, aligned to the right edge.
            Image(
                // Previews show a fixed placeholder image
                painter = painterResource(
                    id = if (LocalInspectionMode.current) R.drawable.img_random
                    else disableMethodValue.imageId()
                ),
                contentDescription = "disable mode image",
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Fit
            )



        }

    }

}

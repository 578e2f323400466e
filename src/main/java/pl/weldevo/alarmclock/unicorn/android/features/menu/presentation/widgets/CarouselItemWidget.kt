/*
 * Draws one carousel card: a white card with rounded corners and a 1dp border in the main color,
 * showing the item's image above a centred caption. The caption comes in as desc, separate from
 * the item, so the caller picks the string. A Box gives the card its shape, and a Column inside it
 * stacks the picture and the text. The content is 12 + 120 + 60 = 192dp tall, so every card has
 * the same height.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.CarouselItem
import pl.weldevo.alarmclock.unicorn.android.fonts.galadaFamily

@Composable
fun CarouselItemWidget(item: CarouselItem, desc: String) {
    // Padding comes first, so the 14dp horizontal gap stays outside the card. Clipping comes
    // before background, so the white fill follows the rounded corners. The border uses the same
    // 12dp shape so its outline matches the clipped edge.
    Box(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .border(
                width = 1.dp,
                color = AppColors.mainColor,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null contentDescription marks the image as decorative for accessibility. The 42dp
            // side padding narrows the image within its fixed 120dp height.
            Image(
                painter = painterResource(item.imageID),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .padding(horizontal = 42.dp)
            )

            // The fixed 60dp height keeps the card the same size whatever the caption length. This
            // Box has no fillMaxWidth, so the Column centres it horizontally.
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
               // align(Center) overrides the Box's TopStart, centring the caption vertically in
               // its 60dp area. With lineHeight equal to fontSize, about three 18sp lines fit at
               // the default font scale.
               Text(
                   text = desc,
                   modifier = Modifier
                       .align(Alignment.Center),
                   color = AppColors.mainColor,
                   textAlign = TextAlign.Center,
                   style = TextStyle(
                       fontSize = 18.sp,
                       fontWeight = FontWeight.W400,
                       fontFamily = galadaFamily,
                       lineHeight = 18.sp
                   )
               )
            }
        }
    }
}

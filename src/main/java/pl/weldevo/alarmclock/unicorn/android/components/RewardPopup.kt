/*
 * Shows a reward dialog with an image in a coloured circle, a congratulations title, a message and
 * an OK button. RewardPopup wraps the card in CustomPopup and ties each way of closing it to one
 * caller-owned boolean state. RewardPopupUI only draws the card and reports the OK press through a
 * callback, so it can be previewed or reused without any state. Coil loads the image, and imageUrl
 * may be anything Coil accepts, such as a URL or a drawable resource id.
 */
package pl.weldevo.alarmclock.unicorn.android.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

/**
 * The caller owns openDialogState, and this composable only ever writes false to it. Dismissing
 * the popup, tapping the background or pressing OK all close it the same way. A null popupText
 * falls back to a fixed English unlock message.
 */
@Composable
fun RewardPopup(
    openDialogState: MutableState<Boolean>,
    imageUrl: Any,
    imageBackgroundColor: Color = Color(0xFFFFE7C3),
    imageSize: Dp? = null,
    popupText: String? = null,
    premiumCongrats: Boolean = false
) {
    // All three callbacks set the same flag, so the caller sees no difference between the three
    // ways the dialog was closed.
    CustomPopup(
        onPopupDismiss = { openDialogState.value = false },
        onBackgroundTap = { openDialogState.value = false },
        popupContent = {
            RewardPopupUI(
                imageUrl = imageUrl,
                imageBackgroundColor = imageBackgroundColor,
                imageSize = imageSize,
                popupText = popupText ?: "You’ve unlocked a new item!",
                premiumCongrats = premiumCongrats,
                onContinuePress = {
                    openDialogState.value = false
                }
            )
        }
    )
}

/**
 * modifier styles the inner Column, not the Card, so callers cannot change the Card's outer
 * padding.
 */
@Composable
fun RewardPopupUI(
    modifier: Modifier = Modifier,
    imageUrl: Any,
    imageBackgroundColor: Color,
    imageSize: Dp?,
    popupText: String,
    premiumCongrats: Boolean = false,
    onContinuePress: () -> Unit = {}
) {
    val context = LocalContext.current
    // The request is built from the composition's Context and is rebuilt on every recomposition.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .build()

    // The painter is not drawn here; it only supplies its request as the model for AsyncImage
    // below.
    val painter = rememberAsyncImagePainter(imageRequest)
    Card(
        modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 58.dp, bottom = 15.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.dp
    ) {
        Column(
            modifier = modifier
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is a fixed 156dp circle, clipped so that any image larger than it is cut to a
            // round shape.
            Box(
                modifier = Modifier
                    .padding(12.dp)
                    .size(156.dp)
                    .clip(CircleShape)
                    .background(imageBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = painter.request,
                    contentDescription = null,
                    modifier = Modifier.let {
                        // Padding is applied before size, so both add up. With premiumCongrats and
                        // imageSize of 60dp, the image takes 60 + 2×22 = 104dp, and the picture
                        // itself stays 60dp. Without imageSize, the picture can grow to at most
                        // 156 − 44 = 112dp.
                        val changedModifier = it.padding(if (premiumCongrats) 22.dp else 0.dp)
                        if (imageSize != null) changedModifier.size(imageSize) else changedModifier
                    },
                    contentScale = ContentScale.Crop,
                )
            }
            // The title comes from a string resource, while popupText and the OK label are passed
            // in as plain strings.
            Text(
                text = stringResource(R.string.congratulations),
                style = TextStyle(
                    color = AppColors.mainColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.fillMaxWidth()
            )

            Text(
                modifier = Modifier.padding(top = 5.dp).fillMaxWidth(),
                text = popupText,
                style = TextStyle(
                    color = AppColors.brownColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // onContinuePress defaults to a no-op, so RewardPopupUI used on its own does nothing
            // when OK is pressed unless a callback is supplied.
            CustomElevatedButton(
                onClick = { onContinuePress() },
                content = {
                    Text(
                        "OK",
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 18.sp,
                            lineHeight = 22.78.sp,
                            fontFamily = baloo2Family,
                            fontWeight = FontWeight(600),
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            )
        }
    }
}

/**
 * The preview passes a drawable resource id as imageUrl, an empty message and the default
 * premiumCongrats of false, so it shows the 60dp image with no padding.
 */
@Preview
@Composable
fun RewardPopupUIPreview() {
    RewardPopupUI(
        imageUrl = R.drawable.ic_energetic,
        imageBackgroundColor = Color(0xFFFFE7C3),
        imageSize = 60.dp,
        popupText = ""
    )
}

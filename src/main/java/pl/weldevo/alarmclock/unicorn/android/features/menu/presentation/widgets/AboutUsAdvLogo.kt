/*
 * Draws an icon button whose drawable comes from a resource ID, tinted by default with the app's
 * main color. The name doubles as the icon's accessibility description, and taps go to the
 * optional callback, which by default does nothing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import pl.weldevo.alarmclock.unicorn.android.core.AppColors

@Composable
fun AboutUsAdvLogo(
   name: String,
   @DrawableRes iconID: Int,
   onPressed: () -> Unit = {},
   iconColor: Color = AppColors.mainColor
) {
   IconButton(
      onClick = { onPressed() }) {
      Icon(
         painter = painterResource(id = iconID),
         contentDescription = name,
         tint = iconColor
      )
   }
}

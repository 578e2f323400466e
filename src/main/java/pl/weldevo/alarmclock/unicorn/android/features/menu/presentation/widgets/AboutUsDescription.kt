/*
 * Shows two paragraphs of about-screen text in a full-width, left-aligned column, both using one
 * text style: a plain rights notice, then a contact sentence with an e-mail address appended in a
 * highlighted, tagged span. A tap on the contact paragraph is turned into a character offset, and
 * only offsets inside the tagged span call the contact callback.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun AboutUsDescription(
   modifier: Modifier = Modifier,
   contactEmailOnPressed: () -> Unit = {}
){
   // Both paragraphs share this style, so a change here restyles the whole description.
   val descriptionTextStyle = TextStyle(
      fontSize = 16.sp,
      fontWeight = FontWeight.W400,
      color = AppColors.brownColor,
      fontFamily = baloo2Family,
      lineHeight = 20.sp
   )
   val rightsText = buildAnnotatedString {
      append(stringResource(id = R.string.menu_screen_alarm_clock_app_for_android_created_by_weldevo_kluzowicz_all_rights_reserved))
   }
   val ifYouHave = buildAnnotatedString {
      append(stringResource(id = R.string.menu_screen_if_you_have_any_troubles_using_our_app_don_t_hesitate_to_contact_us))
      // The annotation covers only the text appended before pop(), so the clickable range is just
      // the address. Its tag must match the one queried in onClick.
      pushStringAnnotation(
         tag = "emailAddress",
         annotation = "emailAddress"
      )
      withStyle(
         style = SpanStyle(
            color = AppColors.mainColor,
            fontWeight = FontWeight.W600
         )
      ) {
         // The leading space is inside the annotated span, so tapping it also counts as a tap on
         // the address.
         append(" support@company.example")
      }
      pop()
   }

   Column(
      modifier = modifier
         .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      Text(
         text = rightsText,
         style = descriptionTextStyle,
      )
      Spacer(modifier = Modifier.height(4.dp))
      // onClick gets the tap's character offset within ifYouHave. Querying with start and end both
      // set to that offset matches the annotation only when the tap lands on the space or the
      // address; a tap in the sentence gives an empty list, so nothing happens.
      ClickableText(
         text = ifYouHave,
         style = descriptionTextStyle,
         onClick = { offset ->
            // React only to clicks that land on the annotated e-mail span
            ifYouHave.getStringAnnotations(
               tag = "emailAddress",
               start = offset,
               end = offset
            ).firstOrNull()?.let {
               contactEmailOnPressed()
            }
         }
      )
   }
}

@Preview(showBackground = false)
@Composable
fun AboutUsDescriptionPreview(){
   // With the default callback, tapping the address in the preview does nothing.
   AboutUsDescription()
}

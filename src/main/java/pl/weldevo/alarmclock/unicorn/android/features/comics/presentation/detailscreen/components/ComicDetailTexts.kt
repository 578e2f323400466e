/*
 * Renders a comic's text lines as a vertical stack of bordered boxes that alternate between the
 * start and end sides. For each text, getComicTextByLang picks a translation by the locale's
 * language code, and a null result falls back to text_en. Each box reserves a 70dp gap on the side
 * it does not hug.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.weldevo.alarmclock.unicorn.android.core.AppColors
import pl.weldevo.alarmclock.unicorn.android.core.utils.getComicTextByLang
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked.comicModelMock
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family

@Composable
fun ComicDetailTexts(comic: ComicModel, locale: Locale) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        comic.texts.forEachIndexed { index, text ->
            val selectedText = getComicTextByLang(
                text,
                locale.language
            ) ?: text.text_en
            // Even texts sit on the start side, odd ones on the end side
            val textAlign = if (index % 2 == 0) Alignment.CenterStart else Alignment.CenterEnd
            // Index 3 is odd, so it gets 70dp at the start and none at the end. Index 2 gets the
            // reverse, which keeps the gap opposite the aligned side.
            val paddingStart = if (index % 2 == 1) 70.dp else 0.dp
            val paddingEnd = if (index % 2 == 0) 70.dp else 0.dp
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp), contentAlignment = textAlign
            ) {
                // Modifier order matters here: the side paddings come before the border, so they
                // act as outer margin. The final 10dp comes after the border, so it sits inside as
                // spacing around the text.
                Text(
                    text = selectedText,
                    modifier = Modifier
                        .padding(end = paddingEnd)
                        .padding(start = paddingStart)
                        .border(1.dp, AppColors.mainColor)
                        .padding(10.dp),
                    style = TextStyle(
                        color = AppColors.brownColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = baloo2Family
                    ),
                )
            }
        }
    }
}

@Preview
@Composable
fun ComicDetailTextsPreview() {
    // Previews the mock comic with the "af" language code, so the lookup runs for that code.
    ComicDetailTexts(comicModelMock, Locale("af"))
}

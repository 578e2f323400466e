/*
 * Renders one comic entry for the detail column: the image always, followed by the text block only
 * for some locales.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.presentation.detailscreen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.mocked.comicModelMock
import pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models.ComicModel

@Composable
fun ComicDetailColumnItem(
    comic: ComicModel,
    locale: Locale
) {
    ComicDetailImage(
        comic = comic,
        locale = locale
    )
    // The test is a case-insensitive substring match on the language code, so the preview's "af"
    // contains neither code and shows the texts.
    val language = locale.language
    // Jeśli system polski/angielski to pomijamy Texts bo ma być widoczny w strip
    if (!language.contains(other = "pl", ignoreCase = true) &&
        !language.contains(other = "en", ignoreCase = true)
    ) {
        ComicDetailTexts(
            comic = comic,
            locale = locale
        )
    }


}

@Preview(name = "ComicDetailColumnItem", group = "Features/Comics/ComicDetailScreen/components")
@Composable
private fun ComicDetailColumnItemPreview() {
    ComicDetailColumnItem(
        comic = comicModelMock,
        locale = Locale("af")
    )
}

/*
 * Holds one comic's ordering, number, lock state, texts and image. The image is either bundled
 * with the app or remote, and it picks a Polish or English path from a Compose Locale.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.domain.models

import androidx.compose.ui.text.intl.Locale
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.ComicText

data class ComicModel(
    val id: Int,
    val sortOrder: Int,
    val comicNumber: Int,
    val image: ComicImage,
    val isLocked: Boolean,
    val texts: List<ComicText>
) {

    sealed class ComicImage {

        data class LocalImage(
            val urlEn: String,
            val thumbnailImageEn: String,
            val urlPl: String,
            val thumbnailImagePl: String
        ) : ComicImage() {
            /**
             * Prefix that turns the stored relative name into a URI inside the app's assets
             * folder.
             */
            private val urlToAsset = "file:///android_asset/"
            fun resolveImageUrl(locale: Locale): String = if (locale.language.contains("pl", true)) {
                urlToAsset + urlPl
            } else {
                urlToAsset + urlEn
            }
        }

        data class NetworkImage(
            val urlEn: String,
            val thumbnailImageEn: String,
            val urlPl: String,
            val thumbnailImageEPl: String
        ) : ComicImage() {
            /**
             * Remote URLs are returned as stored, and this match is case-sensitive.
             */
            fun resolveImageUrl(locale: Locale): String =
                if (locale.language.contains("pl")) {
                    urlPl
                } else {
                    urlEn
                }

            fun resolveThumbnailUrl(locale: Locale): String =
                if (locale.language.contains("pl")) {
                    thumbnailImageEPl
                } else {
                    thumbnailImageEn
                }
        }
    }
}

/*
 * Models one plush entry with its ordering, paid and active flags, timestamps and image paths. It
 * derives a full address for the second image from a host read at construction and maps the sort
 * position to a localized display name. Both derived values come from instance state, with the
 * name needing a caller-supplied Context.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain

import android.content.Context
import pl.weldevo.alarmclock.unicorn.android.R

data class PlushModel(
    val id: Int,
    val name: String,
    val sortOrder: Int,
    val paid: Boolean,
    val isActive: Boolean = false,
    val createdAt: String,
    val updatedAt: String,
    val imageUrl: String,
    val image2Url: String,
    val imageThumbnail: String,
    val image2Thumbnail: String,
) {
    /**
     * Read once per instance from the "content.host" system property, with a built-in default, and
     * a slash is appended so relative paths join cleanly; being a body property, it is left out of
     * equals, hashCode and copy.
     */
    val baseUrl = System.getProperty("content.host", "https://content-api.example") + "/"

    /**
     * Must stay below baseUrl because initializers run in order; an image2Url of "p/2.png" becomes
     * baseUrl followed by "p/2.png".
     */
    val image2FullUrl = baseUrl + image2Url

    /**
     * Keyed on sortOrder, not id or name: sortOrder 4 yields the freddy_foxworthy string, and
     * anything outside 0..19 yields an empty string.
     */
    fun resolvePlushName(context: Context): String = when (sortOrder) {
        0 -> context.getString(R.string.geraldine_giraffe)
        1 -> context.getString(R.string.riley_roar)
        2 -> context.getString(R.string.poppy_paws)
        3 -> context.getString(R.string.bella_blossom)
        4 -> context.getString(R.string.freddy_foxworthy)
        5 -> context.getString(R.string.clucky_whiskers)
        6 -> context.getString(R.string.whiskers_mcfluff)
        7 -> context.getString(R.string.inky_octavia)
        8 -> context.getString(R.string.tony_tiger)
        9 -> context.getString(R.string.quacky_quill)
        10 -> context.getString(R.string.pablo_piñata)
        11 -> context.getString(R.string.fiesta_firecracker)
        12 -> context.getString(R.string.confetti_celebration)

        13 -> context.getString(R.string.sammy_sunshine)
        14 -> context.getString(R.string.ellie_elegance)
        15 -> context.getString(R.string.cammy_colorful)
        16 -> context.getString(R.string.star_stardust)
        17 -> context.getString(R.string.splash_seafarer)
        18 -> context.getString(R.string.howler_luna)
        19 -> context.getString(R.string.dolly_dazzle)
        else -> ""
    }
}

/*
 * Resolves a color resource ID to a color int through ContextCompat, then applies it as a color
 * filter with the given PorterDuff mode.
 */
package pl.weldevo.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun ImageView.setBackgroundTint(colorRes: Int, porterDuff: PorterDuff.Mode) {
    // Filters the view's background drawable, not its image content.
    background.setColorFilter(ContextCompat.getColor(context, colorRes), porterDuff)
}

fun ImageView.setTint(colorRes: Int, porterDuff: PorterDuff.Mode) {
    setColorFilter(ContextCompat.getColor(context, colorRes), porterDuff)
}

/**
 * The color-plus-mode setColorFilter overload on Drawable is deprecated.
 */
@Suppress("DEPRECATION")
fun Drawable.setTint(context: Context, colorRes: Int, porterDuff: PorterDuff.Mode) {
    setColorFilter(ContextCompat.getColor(context, colorRes), porterDuff)
}

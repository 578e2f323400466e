/*
 * Gives each melody category a drawable icon and a Compose accent color. Both whens cover every
 * value, so a new category needs an entry in each.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import androidx.compose.ui.graphics.Color

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

fun MelodiesCategories.iconId(): Int {
    return when (this) {
        MelodiesCategories.ALL -> R.drawable.ic_hamburger_list_all
        MelodiesCategories.DREAMY -> R.drawable.ic_dreamy
        MelodiesCategories.PLAYFUL -> R.drawable.ic_playful
        MelodiesCategories.ENERGETIC -> R.drawable.ic_energetic
    }
}

fun MelodiesCategories.iconColor(): Color{
    return when (this) {
        // Colors are ARGB values whose alpha byte is FF, so each one is fully opaque.
        MelodiesCategories.ALL -> Color(0xFFFF0062)
        MelodiesCategories.DREAMY -> Color(0xFF6442E7)
        MelodiesCategories.PLAYFUL -> Color(0xFFFAAE3B)
        MelodiesCategories.ENERGETIC -> Color(0xFFFF5811)
    }
}

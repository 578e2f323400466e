package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.utils

import android.content.Context
import pl.weldevo.alarmclock.unicorn.android.R

/**
 * Any appId other than 4 returns an empty string, so callers get no description rather than an
 * error.
 */
fun resolveDescriptionText(context: Context, appId: Int): String {
    return when (appId) {
        // Only the photo editor entry has a description
        4 -> context.getString(R.string.more_apps_photo_editor_description)
        else -> {
            return ""
        }
    }
}

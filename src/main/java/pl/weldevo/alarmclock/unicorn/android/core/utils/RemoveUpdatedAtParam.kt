/*
 * Rebuilds a URL string, keeping every query parameter except updated_at.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import android.net.Uri

fun String.removeUpdatedAtParam(): String {
    val uri = Uri.parse(this)
    val builder = uri.buildUpon().clearQuery()

    for (paramName in uri.queryParameterNames) {
        if (paramName != "updated_at") {
            // Only the first value for each name is kept, so a=1&a=2 becomes a=1.
            val paramValue = uri.getQueryParameter(paramName)
            builder.appendQueryParameter(paramName, paramValue)
        }
    }

    return builder.build().toString()
}

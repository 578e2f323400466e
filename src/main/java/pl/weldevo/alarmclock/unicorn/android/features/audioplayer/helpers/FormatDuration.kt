package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.helpers

import java.time.Duration

/**
 * "m:ss" under an hour, "h:mm:ss" from an hour on; an unknown (negative) duration reads as 0:00.
 */
fun formatDuration(duration: Duration): String {
    val seconds = duration.seconds.coerceAtLeast(0)
    val hours = seconds / 3600
    // Minutes within the hour only.
    val minutes = seconds % 3600 / 60
    // For example, 3725 s gives "1:02:05" and 65 s gives "1:05".
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds % 60)
    else "%d:%02d".format(minutes, seconds % 60)
}

/**
 * Milliseconds, formatted as formatDuration does.
 */
fun Long.formatDuration(): String = formatDuration(Duration.ofMillis(this))

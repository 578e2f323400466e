/*
 * Holds the epoch-second time at which filters were unlocked, and whether that unlock still
 * applies.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models

import java.time.LocalDateTime
import java.time.ZoneId

data class FiltersState(var filtersUnlockTimeInSec: Long = 0) {
    /**
     * Computed once at construction against the system clock, so later changes to the unlock time
     * do not update it; e.g. an unlock time of 1000 stays available until now reaches 87400.
     */
    val filtersAvailable: Boolean =
        filtersUnlockTimeInSec + oneDayInSeconds >
                LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()

    companion object {
        const val oneDayInSeconds = 24 * 60 * 60
    }
}

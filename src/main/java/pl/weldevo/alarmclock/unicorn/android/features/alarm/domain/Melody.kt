/*
 * Holds one melody's data; coinCost is null unless it is given.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

data class Melody(
    val id: Int,
    val name: String,
    val url: String,
    val sortOrder: Int,
    val isLocked: Boolean,
    val category: MelodiesCategories,
    val coinCost: Long? = null
) {
    companion object {
        /**
         * Builds a new locked Melody with id 1, sortOrder 0, category ALL and no coinCost on every
         * call.
         */
        fun default() = Melody(
            id = 1,
            name = "Morning Call",
            url = "alarm_clock.mp3",
            sortOrder = 0,
            isLocked = true,
            category = MelodiesCategories.ALL
        )
    }
}

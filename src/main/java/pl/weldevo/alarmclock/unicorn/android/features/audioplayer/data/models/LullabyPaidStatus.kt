/*
 * Holds a lullaby's id, sort position and whether it needs paid access.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.models

data class LullabyPaidStatus(
    val id:Long,
    val sortOrder:Long,
    val paidAccess:Boolean
)

/*
 * Holds a lullaby's id, sort order and paid-access flag together.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

data class LullabyPaidStatusEntity(
    val id: Long,
    val sort_order: Long,
    val paidAccess: Boolean
)

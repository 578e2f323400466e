/*
 * Holds one stored row pairing an id with an active plush ID.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

data class ActivePlushEntity (
    val id: Long,
    val activePlushID: Long
)

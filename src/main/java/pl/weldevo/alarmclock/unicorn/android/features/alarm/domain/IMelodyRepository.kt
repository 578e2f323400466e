/*
 * Declares reading melodies, as a flow or by id, and changing a melody's paid flag.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import kotlinx.coroutines.flow.Flow

interface IMelodyRepository {

    fun getAllMelodies(): Flow<List<Melody>>

    fun getMelody(melodyId: Int): Melody

    fun updateMelodyPaidStatus(id: Long, paid: Boolean)
}

/*
 * Declares a source of the current unicorn dialog id and a way to generate a new one.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.domain

import kotlinx.coroutines.flow.Flow

interface IUnicornRepository {
    fun generateNewUnicornDialogId()
    val unicornDialogId: Flow<Int?>
}

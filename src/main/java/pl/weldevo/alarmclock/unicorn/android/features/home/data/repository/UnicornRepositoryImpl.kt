/*
 * Holds the current unicorn dialog id in memory as a flow; each generate call sets a new random id
 * that differs from the current one, or null if called too soon after the last accepted call.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.weldevo.alarmclock.unicorn.android.features.home.domain.IUnicornRepository

class UnicornRepositoryImpl : IUnicornRepository {

    private val lastOpenedDialogId: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val lastOpenedDialogIdFlow: Flow<Int?> by lazy { lastOpenedDialogId }
    private var lastDialogOpenTimeMillis: Long? = null

    override fun generateNewUnicornDialogId() {
        val currentTimeMillis = System.currentTimeMillis()
        lastDialogOpenTimeMillis?.let { lastOpenedTimeMillis ->
            if (currentTimeMillis - MINIMAL_INTERVAL_BETWEEN_OPENINGS <= lastOpenedTimeMillis) {
                // The timestamp is left unchanged, so the window keeps counting from the last
                // accepted call.
                lastOpenedDialogId.value = null
                return
            }
        }

        lastDialogOpenTimeMillis = currentTimeMillis
        val currentValue = lastOpenedDialogId.value
        lastOpenedDialogId.value = getRandomNumberExcluding(currentValue)
    }

    private fun getRandomNumberExcluding(excludedNumber: Int?): Int {
        var randomNumber: Int
        do {
            randomNumber = (MIN_UNICORN_DIALOG_ID..MAX_UNICORN_DIALOG_ID).random()
        } while (excludedNumber != null && randomNumber == excludedNumber)
        return randomNumber
    }

    override val unicornDialogId: Flow<Int?>
        get() = lastOpenedDialogIdFlow
}

/*
 * Wraps a result as Success holding data or Error holding a message string, and the companion
 * factories return the interface type.
 */
package pl.weldevo.alarmclock.unicorn.android.core

sealed interface Resource<T> {
    class Success<T>(val data: T) : Resource<T>
    class Error(val throwable: String) : Resource<Nothing>
    companion object {
        fun <T> success(data: T): Resource<T> = Success(data)
        fun error(error: String): Resource<Nothing> = Error(error)
    }
}

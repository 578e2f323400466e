package pl.weldevo.alarmclock.unicorn.android.core.network

/**
 * Result of a remote call; Error carries only a message string.
 */
sealed interface Response<out T> {
    class Success<T>(val data: T) : Response<T>
    /**
     * Holds only the message text, not a Throwable.
     */
    class Error(val throwable: String) : Response<Nothing>
    companion object {
        fun <T> success(data: T): Response<T> = Success(data)
        /**
         * Response<Nothing> fits any Response<T>, because T is declared out.
         */
        fun error(error: String): Response<Nothing> = Error(error)
    }
}

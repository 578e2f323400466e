/*
 * Builds full endpoint URLs at compile time by joining one private base address with versioned API
 * paths.
 */
package pl.weldevo.alarmclock.unicorn.android.core

object HttpRoutes {
    private const val BASE_API_URL = "https://diary-api.example"
    const val PLUSHIES_PATH = "$BASE_API_URL/api/v2/plushies"
    const val COMICS_PATH = "$BASE_API_URL/api/v3/comics"
    const val LULLABIES_PATH = "$BASE_API_URL/api/v3/lullabies"
}

package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote

object HttpRoutes {
    private const val BASE_API_URL = "https://api.lullabies.example"
    /**
     * Full endpoint for the lullaby list, built from the private base URL at compile time.
     */
    const val LULLABIES_PATH = "$BASE_API_URL/api/v3/lullabies"
}

package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote

object HttpRoutes {
    private const val BASE_API_URL = "https://api.lullabies.example"
    /**
     * Full endpoint for the lullaby list; the "content.host" setting, when given, replaces the base
     * URL.
     */
    val LULLABIES_PATH get() = "${System.getProperty("content.host", BASE_API_URL)}/api/v3/lullabies"
}

/*
 * Loads the app catalogue from a bundled JSON asset, decodes it, and maps each entry to a
 * presentation item.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.data.repository

import android.content.Context
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IMoreAppsRepository
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.asAppsCollectionItemsList
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.model.AppsCollectionItemFromJson
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem

class MoreAppsRepositoryImpl(
    private val context: Context,
) : IMoreAppsRepository {

    /**
     * Filled once at construction by reading and parsing the asset, so a missing or malformed file
     * makes construction throw.
     */
    override val moreAppsList: List<AppsCollectionItem> = getMoreApps()

    override fun getMoreAppsFromJson(): List<AppsCollectionItemFromJson> {
        // use closes the reader even if reading throws.
        val jsonString =
            context.assets.open("raw/moreapps.json").bufferedReader().use { it.readText() }
        return Json {
            // Keys in the file with no matching field are skipped instead of failing decoding.
            ignoreUnknownKeys = true
        }.decodeFromString<ArrayList<AppsCollectionItemFromJson>>(jsonString)
    }

    /**
     * Reads and parses the asset again on every call, unlike the cached list above.
     */
    override fun getMoreApps() =
        getMoreAppsFromJson().asAppsCollectionItemsList()
}

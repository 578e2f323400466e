/*
 * Fetches the comic list over HTTP with an injected Ktor client and turns every outcome into a
 * Response. getComics builds the URL, checks the status, decodes the body's data wrapper and
 * returns its list. Statuses outside 2xx and any thrown exception become error responses, so
 * callers get no exception from this method.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource

import android.content.ContentValues.TAG
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.RemoteComicModel
import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.RemoteComicsModelList

internal class ComicsApiServiceImpl(
    private val client: HttpClient,
) : ComicsApiService {
    override suspend fun getComics(): Response<List<RemoteComicModel>> {
        Log.d(TAG, "Comics Debug: remote service ->  getComics")
        return try {
            // The host comes from the content.host system property, or the built-in default when
            // that property is unset.
            val response = client.get("${System.getProperty("content.host", "https://comics-api.example")}/api/v3/comics")
            if (response.status.value in 200..299) {

                Log.d(TAG, "Comics Debug: Repository ->  getComics -> fetch remote json success")
                val data = response.body<RemoteComicsModelList>().data
                Response.success(data)
            } else {
                Log.d(TAG, "Comics Debug: Repository ->  getComics -> fetch remote json error")
                Response.error("Remote data fetch error")
            }
        } catch (e: Exception) {
            Log.d(TAG, "Comics Debug: Repository ->  getComics -> fetch remote json ktor error")
            // An exception with no message falls back to a fixed text.
            Response.error(e.message ?: "Unknown error")
        }
    }

}

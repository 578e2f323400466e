/*
 * Fetches the plush list over HTTP with the injected Ktor client and turns each outcome into a
 * Response instead of throwing.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.remotedatasource

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.RemotePlushModel

class PlushiesApiServiceImpl(
    private val client: HttpClient
) : IPlushiesApiService {

    override suspend fun getPlushies(): Response<List<RemotePlushModel>> {
        return try {
            val response = client.get {
                url("https://diary-api.vendor.example/api/v2/plushies")
            }
            // Only 2xx statuses are decoded; the JSON body is an envelope whose data field holds
            // the list.
            if (response.status.value in 200..299) {
                Response.success(response.body<RemotePlushiesModelList>().data)
            } else {
                Response.error("Remote data fetch error")
            }
        } catch (e: Exception) {
            // Failures from the request or from body decoding both become an error carrying the
            // exception message.
            Response.error(e.message ?: "Unknown error")
        }
    }
}

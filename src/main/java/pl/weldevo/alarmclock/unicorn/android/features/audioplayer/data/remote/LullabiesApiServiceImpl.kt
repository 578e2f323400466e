/*
 * Fetches the lullaby list over HTTP with a Ktor client and turns each outcome into a Response. A
 * non-2xx status returns an error early from inside the apply block. Otherwise the body is decoded
 * as RemoteLullabiesModelList, and its data list is wrapped as a success. Any exception thrown by
 * the request or by decoding becomes an error that carries its message.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote

import android.content.ContentValues.TAG
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import pl.weldevo.alarmclock.unicorn.android.core.network.Response
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models.RemoteLullabiesModelList
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models.RemoteLullabyModel

class LullabiesApiServiceImpl(
    private val client: HttpClient
) : ILullabiesApiService {

    override suspend fun getLullabies(): Response<List<RemoteLullabyModel>> {
        Log.d(TAG, "Lullabies Debug: remote service ->  getLullabies")
        return try {
            client.get {
                url(HttpRoutes.LULLABIES_PATH)
                method = HttpMethod.Get
            }.apply {
                // Because apply is inline, this return leaves getLullabies itself, so the body of
                // a 404, for example, is never decoded.
                if (status.value !in 200..299) {
                    Log.d(
                        TAG,
                        "Lullabies Debug: remote service -> getLullabies -> fetch remote json error"
                    )
                    return Response.error("Remote data fetch error")
                } else {
                    Log.d(
                        TAG,
                        "Lullabies Debug: remote service -> getLullabies -> fetch remote json success"
                    )
                }
            }.body<RemoteLullabiesModelList>().data.let {
                Response.success(it)
            }
        } catch (exception: Exception) {
            Log.d(
                TAG,
                "Lullabies Debug: remote service -> fetch remote json ktor error"
            )
            // A null exception message falls back to a fixed text, so the error still has a
            // message.
            Response.error(exception.message ?: "Unknown error")
        }
    }
}

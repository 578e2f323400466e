/*
 * Registers a Koin module that provides the lullabies API service, built on a Ktor client with the
 * Android engine that decodes JSON responses through kotlinx.serialization.
 */
package pl.weldevo.alarmclock.unicorn.android.core

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.dsl.module
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.ILullabiesApiService
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.LullabiesApiServiceImpl

val lullabiesApiModule = module {
    // single makes Koin create the service and its HttpClient once and reuse them for every
    // injection.
    single <ILullabiesApiService> {
        LullabiesApiServiceImpl(
            HttpClient(Android) {
                install(ContentNegotiation) {
                    json(
                        Json {
                            // Lets responses carry fields the data classes lack without failing
                            // deserialization.
                            ignoreUnknownKeys = true
                        }
                    )
                }
            }
        )
    }
}

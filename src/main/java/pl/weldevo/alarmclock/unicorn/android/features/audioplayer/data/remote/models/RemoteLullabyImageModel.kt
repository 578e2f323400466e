/*
 * Holds one lullaby image record for kotlinx.serialization. Absent keys fall back to -1, empty
 * strings or an empty formats map.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class RemoteLullabyImageModel(
        val id: Int = -1,
        val name: String = "",
        val url: String = "",
        val created_at: String = "",
        val updated_at: String = "",
        val formats: Map<String, RemoteLullabiesImage> = mapOf()
)

/*
 * Holds one lullaby audio record for kotlinx.serialization. Decoding fails if any of its five
 * fields is missing, because none has a default.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class RemoteLullabyAudioModel(
        val id: Int,
        val name: String,
        val url: String,
        val created_at: String,
        val updated_at: String)

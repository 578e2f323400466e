/*
 * Holds one lullaby record decoded by kotlinx.serialization, with two image entries and one audio
 * entry.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The snake_case property names are the serialized keys, because no SerialName annotations are
 * used.
 */
@Serializable
data class RemoteLullabyModel(
    val id: Int,
    val sort_order: Int,
    val paid: Boolean,
    val title: String,
    val created_at: String,
    val updated_at: String,
    val image_1: RemoteLullabyImageModel,
    val image_2: RemoteLullabyImageModel,
    val audio_1: RemoteLullabyAudioModel
)

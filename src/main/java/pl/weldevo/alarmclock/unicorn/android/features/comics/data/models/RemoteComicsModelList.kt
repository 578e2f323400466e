/*
 * Serializable wrapper whose data field holds the decoded comic list.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RemoteComicsModelList(
    val data: List<RemoteComicModel>
)

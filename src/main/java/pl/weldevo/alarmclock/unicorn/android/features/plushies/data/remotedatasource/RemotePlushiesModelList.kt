/*
 * Serializable envelope matching the API response, whose data field carries the plush entries.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.data.remotedatasource

import kotlinx.serialization.Serializable
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.RemotePlushModel

@Serializable
data class RemotePlushiesModelList(
    val data: List<RemotePlushModel>,
)

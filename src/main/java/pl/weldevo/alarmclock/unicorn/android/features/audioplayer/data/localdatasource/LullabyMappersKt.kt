/*
 * Maps lullaby paid-status records between the data model and the database entity, whose column is
 * named sort_order rather than sortOrder. The Iterable version maps each entity in order into a
 * list.
 */
@file:JvmName("LullabyMappersKt")

package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.localdatasource

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.data.models.LullabyPaidStatus
import pl.weldevo.alarmclock.unicorn.sqldelight.LullabyPaidStatusEntity

fun LullabyPaidStatus.asLullabyPaidStatusEntity() =
    LullabyPaidStatusEntity(
        id = id,
        sort_order = sortOrder,
        paidAccess = paidAccess,
    )

fun LullabyPaidStatusEntity.asLullabyPaidStatus() =
    LullabyPaidStatus(
        id = id,
        sortOrder = sort_order,
        paidAccess = paidAccess,
    )

fun Iterable<LullabyPaidStatusEntity>.asLullabiesPaidStatusModels(): List<LullabyPaidStatus> =
    map {
        it.asLullabyPaidStatus()
    }

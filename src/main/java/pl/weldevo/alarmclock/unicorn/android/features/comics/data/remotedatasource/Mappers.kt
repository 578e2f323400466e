/*
 * Converts a whole collection of remote comics into local models, keeping their order.
 */
package pl.weldevo.alarmclock.unicorn.android.features.comics.data.remotedatasource

import pl.weldevo.alarmclock.unicorn.android.features.comics.data.models.RemoteComicModel

fun Iterable<RemoteComicModel>.asComicLocalModels() = map { it.asComicLocalModels() }

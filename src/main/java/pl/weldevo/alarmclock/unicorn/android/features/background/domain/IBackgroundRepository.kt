/*
 * Exposes background presets as a flow whose collectors receive each emitted style.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.domain

import kotlinx.coroutines.flow.Flow

interface IBackgroundRepository {

    val currentStyle: Flow<BackgroundStyleSet>

}

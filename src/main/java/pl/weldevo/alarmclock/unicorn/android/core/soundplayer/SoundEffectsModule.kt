/*
 * Registers one shared effects player, built with Koin's Android context.
 */
package pl.weldevo.alarmclock.unicorn.android.core.soundplayer

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val soundEffectsModule: Module = module {
    single<IEffectsSoundPlayer> { EffectsSoundPlayer(androidContext()) }
}

/*
 * Sets up process-wide services when the app starts: Koin dependency injection with the app's core
 * and feature modules, and the image loader that Coil uses for its requests. Because the class
 * implements ImageLoaderFactory, Coil calls newImageLoader itself when it first needs its shared
 * loader, so the cache settings there apply to every image Coil loads through that loader.
 * onCreate runs before any activity or service, so dependencies are registered before screens ask
 * for them.
 */
package pl.weldevo.alarmclock.unicorn.android

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import pl.weldevo.alarmclock.unicorn.android.core.lullabiesApiModule
import pl.weldevo.alarmclock.unicorn.android.core.appstate.appStateModule
import pl.weldevo.alarmclock.unicorn.android.core.database.di.databaseModule
import pl.weldevo.alarmclock.unicorn.android.core.di.apiModule
import pl.weldevo.alarmclock.unicorn.android.core.soundplayer.soundEffectsModule
import pl.weldevo.alarmclock.unicorn.android.features.alarm.di.alarmModule
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di.audioModules
import pl.weldevo.alarmclock.unicorn.android.features.background.di.backgroundModule
import pl.weldevo.alarmclock.unicorn.android.features.comics.di.comicsModules
import pl.weldevo.alarmclock.unicorn.android.features.home.di.homeModule
import pl.weldevo.alarmclock.unicorn.android.features.menu.di.premiumModules
import pl.weldevo.alarmclock.unicorn.android.features.plushies.di.plushiesModules

class MyApplication : Application(), ImageLoaderFactory {

    val TAG = "wrobel"

    /**
     * Both caches are switched on, so a repeated image request can be served from memory first,
     * then from disk, before the network is used.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader(this).newBuilder()
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCache {
            // Capped at a tenth of the app's available memory; strong references keep recent
            // bitmaps until that cap evicts them, not only until garbage collection.
            MemoryCache.Builder(this)
                .strongReferencesEnabled(true)
                .maxSizePercent(0.1)
                .build()
        }
        .diskCache {
            // Capped at 5% of the device's disk space and kept in the app cache directory, so the
            // system may clear it when storage runs low.
            DiskCache.Builder()
                .maxSizePercent(0.05)
                .directory(this.cacheDir)
                .build()
        }
        .build()

    override fun onCreate() {
        super.onCreate()
        setupTimber()
        // Koin can be started only once per process. androidContext is given so modules can inject
        // the Application context. The + operators join the modules into one list.
        startKoin {
            androidContext(this@MyApplication)
            modules(
                databaseModule +
                        audioModules +
                        alarmModule +
                        premiumModules +
                        lullabiesApiModule +
                        backgroundModule +
                        homeModule +
                        comicsModules +
                        apiModule +
                        appStateModule +
                        plushiesModules +
                        soundEffectsModule
            )
        }
    }

    private fun setupTimber() {
    }
}

/*
 * Resolves dependencies from the global Koin container lazily, on first read of the returned
 * delegate, outside any Koin component.
 */
package pl.weldevo.alarmclock.unicorn.android.core.di

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> globalInject(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> =
    lazy {
        GlobalContext.get().get<T>(qualifier, parameters)
    }

fun <T : Any> globalInject(clazz: Class<T>): Lazy<T> = lazy {
    // Looks up by the Kotlin class, with no qualifier.
    GlobalContext.get().get<T>(clazz.kotlin)
}

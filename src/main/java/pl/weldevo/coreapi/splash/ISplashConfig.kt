/*
 * Splash configuration, which carries only the debug-mode flag.
 */
package pl.weldevo.coreapi.splash

interface ISplashConfig {
    val inDebugMode: Boolean
}

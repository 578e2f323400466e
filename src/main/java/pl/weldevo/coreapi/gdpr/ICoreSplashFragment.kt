/*
 * Adds a premium query to the consent click callbacks for splash implementations.
 */
package pl.weldevo.coreapi.gdpr

interface ICoreSplashFragment : GDPRClickListener {
    fun isPremium(): Boolean
}

/*
 * Lists the ad consent outcomes that showGdpr reports and saveAdConsentStatus receives.
 */
package pl.weldevo.coreapi.gdpr

enum class AdConsentStatus {
    PERSONALIZED_NON_UE,
    PERSONALIZED_SHOWED,
    NON_PERSONALIZED_SHOWED,
    UNINITIALIZED,
    NON_PERSONALIZED_ERROR
}

/*
 * Three results that requestGDPRLocation passes to its callback, including an error case.
 */
package pl.weldevo.coreapi.gdpr

enum class CheckGDPRLocationStatus {
    UE, NON_UE, ERROR
}

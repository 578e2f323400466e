/*
 * Read-only strings for a consent screen: five body texts and two policy texts.
 */
package pl.weldevo.coreapi.gdpr

interface IGDPRTexts {
    val text1: String
    val text2: String
    val text3: String
    val text4: String
    val text5: String
    val textPolicy1: String
    val textPolicy2: String
}

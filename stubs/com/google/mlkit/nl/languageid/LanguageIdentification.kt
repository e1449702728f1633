// Stand-in for ML Kit language identification (not served): hands the text to the served
// Optimaize language detector.
package com.google.mlkit.nl.languageid

object LanguageIdentification {
    /**
     * Only the default client is offered; the library also takes LanguageIdentificationOptions.
     */
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}

// Stand-in for ML Kit's translation languages (not served): the language codes ML Kit translates.
package com.google.mlkit.nl.translate

/**
 * Only ENGLISH and SPANISH are named here; the library has a constant for every code in the set
 * below.
 */
object TranslateLanguage {
    const val ENGLISH = "en"
    const val SPANISH = "es"

    // The languages ML Kit's on-device translation offers, by their BCP-47 language codes.
    private val supported = setOf(
        "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
        "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
        "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
        "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh",
    )

    /** The code for the language of [languageTag] ("pt-BR" gives "pt"), or null when not offered. */
    @JvmStatic
    fun fromLanguageTag(languageTag: String): String? {
        val language = languageTag.substringBefore('-').substringBefore('_').lowercase()
        return language.takeIf { it in supported }
    }
}

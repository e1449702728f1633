// Stand-in for ML Kit's translator options (not served): the source and target language codes.
package com.google.mlkit.nl.translate

class TranslatorOptions private constructor(
    internal val sourceLanguage: String,
    internal val targetLanguage: String,
) {
    class Builder {
        private var sourceLanguage: String? = null
        private var targetLanguage: String? = null

        fun setSourceLanguage(language: String): Builder = apply { sourceLanguage = language }

        fun setTargetLanguage(language: String): Builder = apply { targetLanguage = language }

        fun build(): TranslatorOptions = TranslatorOptions(
            requireNotNull(sourceLanguage) { "No source language set" },
            requireNotNull(targetLanguage) { "No target language set" },
        )
    }
}

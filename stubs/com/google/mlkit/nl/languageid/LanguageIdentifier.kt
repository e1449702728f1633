// Stand-in for ML Kit's language identifier (not served): the served Optimaize language detector
// names the language of a text, and "und" stands for a language it cannot tell.
package com.google.mlkit.nl.languageid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories
import com.optimaize.langdetect.text.TextObjectFactory
import java.io.Closeable

/**
 * Lacks the library's identifyPossibleLanguages, so only the single likeliest language can be
 * asked for.
 */
class LanguageIdentifier internal constructor() : Closeable, LifecycleObserver {

    /** Answers at once with the language code ("es", "en", ...) or "und". */
    fun identifyLanguage(text: String): Task<String> = try {
        val locale = detector.detect(textObjects.forText(text)).orNull()
        Tasks.forResult(locale?.language ?: UNDETERMINED)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Frees what the client holds (nothing here); runs too when a lifecycle it observes ends. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun close() {}

    private companion object {
        const val UNDETERMINED = "und"

        // Like ML Kit, name a language only when it is at least this likely. The detector's own
        // default is far stricter and leaves most short ingredient lists undetermined.
        const val MINIMAL_CONFIDENCE = 0.5

        // Detector languages that ML Kit does not name (Aragonese, Asturian, Breton, Occitan); left
        // in, they take short Spanish or French texts for themselves.
        val NOT_NAMED_BY_ML_KIT = setOf("an", "ast", "br", "oc")

        // Reading the built-in profiles takes a moment, so it is done once, on first use.
        val detector: LanguageDetector by lazy {
            val profiles = LanguageProfileReader().readAllBuiltIn()
                .filter { it.locale.language !in NOT_NAMED_BY_ML_KIT }
            LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(profiles)
                .minimalConfidence(MINIMAL_CONFIDENCE)
                .build()
        }

        val textObjects: TextObjectFactory by lazy { CommonTextObjectFactories.forDetectingOnLargeText() }
    }
}

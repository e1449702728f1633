// Stand-in for ML Kit's on-device translator (not served). Nothing served translates offline, so
// the model "download" always succeeds and translate() answers the text unchanged.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions

class Translator internal constructor(
    internal val options: TranslatorOptions,
) {
    fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void?> = Tasks.forResult(null)

    /** The text unchanged, whatever the languages of the options. */
    fun translate(text: String): Task<String> = Tasks.forResult(text)
}

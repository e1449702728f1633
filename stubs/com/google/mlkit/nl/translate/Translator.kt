// Stand-in for ML Kit's on-device translator (not served). Nothing served translates offline, so
// the model "download" always succeeds and translate() answers the text unchanged.
package com.google.mlkit.nl.translate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import java.io.Closeable

class Translator internal constructor(
    internal val options: TranslatorOptions,
) : Closeable, LifecycleObserver {
    /**
     * The conditions are ignored, and translate works even without this call, where the library
     * needs the model downloaded first.
     */
    fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void?> = Tasks.forResult(null)

    /** The text unchanged, whatever the languages of the options. */
    fun translate(text: String): Task<String> = Tasks.forResult(text)

    /** Frees what the client holds (nothing here); runs too when a lifecycle it observes ends. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun close() {}
}

// Stand-in for ML Kit translation (not served): hands out translators that leave text unchanged.
package com.google.mlkit.nl.translate

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = Translator(options)
}

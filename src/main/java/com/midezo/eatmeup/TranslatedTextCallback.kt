package com.midezo.eatmeup

/*
*  En esta función se llama al callback con el texto traducido
* */
internal class TranslatedTextCallback(private val callback: (String) -> Unit) : (String) -> Unit {
    /**
     * Only forwards the translated text to the wrapped lambda.
     */
    override fun invoke(translatedText: String) {
        callback(translatedText)
    }

}

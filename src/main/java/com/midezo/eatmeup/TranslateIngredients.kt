/*
 * Runs the given ML Kit Translator on the ingredient text when invoked. On success the translated
 * string goes through TranslatedTextCallback to callback, and on failure a dialog with the
 * exception message is shown over activity.
 */
package com.midezo.eatmeup

import androidx.appcompat.app.AlertDialog
import com.google.mlkit.nl.translate.Translator

/*
*  Función que se ocupa de la traducción del texto
* */
internal class TranslateIngredients(private val translator: Translator, private val ingredients: String, private val callback: (String) -> Unit, private val activity: ResultadoCodigoBarras) :
    (Void?) -> Unit {
    /**
     * The Void? argument is not read.
     */
    override fun invoke(void: Void?) {
        translator.translate(ingredients)
            .addOnSuccessListener(TranslatedTextCallback(callback)).addOnFailureListener { e ->
                val error = AlertDialog.Builder(activity)
                error.setTitle("🗣 Error en la traducción")
                error.setMessage("Error: ${e.message}")
                error.setNegativeButton("Cerrar", null)
                error.show()
            }
    }
}

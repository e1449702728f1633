package com.midezo.eatmeup

import kotlin.jvm.internal.Ref

/**
 * Translates the ingredients to Spanish and hands the result to [AllergenDisplay].
 */
class IngredientsTranslator(
    private val barras: ResultadoCodigoBarras,
    private val ingredients: Ref.ObjectRef<String>,
    private val language: String
) {

    suspend fun translate() {
        // The Ref is read at call time, so a value written after construction is the one
        // translated.
        barras.translateTextToSpanish(ingredients.element, language, AllergenDisplay(barras))
    }
}

/**
 * Runs [IngredientsTranslator] on the given ingredient text and language.
 */
internal suspend fun translateIngredientsInBackground(barras: ResultadoCodigoBarras, ingredients: String, idioma: String) {
    val text = Ref.ObjectRef<String>()
    text.element = ingredients
    IngredientsTranslator(barras, text, idioma).translate()
}

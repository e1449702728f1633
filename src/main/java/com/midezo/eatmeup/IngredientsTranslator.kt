package com.midezo.eatmeup

/**
 * Translates the ingredients to Spanish and hands the result to [AllergenDisplay].
 */
class IngredientsTranslator(
    private val activity: ResultadoCodigoBarras,
    private val ingredients: String,
    private val language: String
) {

    suspend fun translate() {
        activity.translateTextToSpanish(ingredients, language, AllergenDisplay(activity))
    }
}

/**
 * Runs [IngredientsTranslator] on the given ingredient text and language.
 */
internal suspend fun translateIngredientsInBackground(activity: ResultadoCodigoBarras, ingredients: String, idioma: String) {
    IngredientsTranslator(activity, ingredients, idioma).translate()
}

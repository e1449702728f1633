/*
 * Shows the translated ingredient text and a coloured allergen banner built from the user's saved
 * allergies. IngredientsTranslator passes an instance as the callback to translateTextToSpanish,
 * so it receives the translated text as a plain string.
 */
package com.midezo.eatmeup

import android.view.View

/**
 * Displays the translated ingredients alongside detected allergens.
 * Handles the empty and non-empty cases so the screen stays informative at a glance.
 */
class AllergenDisplay(private val activity: ResultadoCodigoBarras) : (String) -> Unit {
    override operator fun invoke(translatedText: String) {
        // An empty translation leaves both views exactly as they were, with no banner shown.
        if (translatedText.isNotEmpty()) {
            activity.binding.textoIngredientes.text = "🥘 Ingredientes: $translatedText"
            activity.binding.textoIngredientes.visibility = View.VISIBLE
            val savedAllergies = activity.recuperarAlergias()
            activity.binding.alergenosDetectados.visibility = View.VISIBLE
            // The banner ends in one of three states: yellow when nothing is saved, red when
            // matches are found, and green otherwise.
            if (savedAllergies.isEmpty()) {
                activity.binding.alergenosDetectados.text = "❌ No tienes alérgenos guardados. Ve a tu perfil para recuperarlos desde la nube o establecerlos de cero."
                activity.binding.alergenosDetectados.setBackgroundResource(R.color.yellow)
            }
            else {
                // The saved allergies are matched against the translated text, not the original
                // ingredients.
                val detectedAllergens = activity.detectarAlergenos(translatedText, savedAllergies)
                if (detectedAllergens.isNotEmpty()) {
                    activity.binding.alergenosDetectados.text = "🚨 Alérgenos detectados: $detectedAllergens"
                    activity.binding.alergenosDetectados.setBackgroundResource(R.color.red)
                }
                else {
                    activity.binding.alergenosDetectados.text = "👍 No se han detectado alérgenos"
                    activity.binding.alergenosDetectados.setBackgroundResource(R.color.green)
                }
            }
        }
    }
}

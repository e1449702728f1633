package com.midezo.eatmeup

import android.view.View

/**
 * Displays the translated ingredients alongside detected allergens.
 * Handles the empty and non-empty cases so the screen stays informative at a glance.
 */
class AllergenDisplay(private val barras: ResultadoCodigoBarras) : (String) -> Unit {
    /**
     * This sets view properties, so it must be invoked on the main thread.
     */
    override operator fun invoke(translatedText: String) {
        // Empty text leaves both views with whatever content and visibility they already had.
        if (translatedText.isNotEmpty()) {
            barras.binding.textoIngredientes.text = "\uD83E\uDD58 Ingredientes: $translatedText"
            barras.binding.textoIngredientes.visibility = View.VISIBLE
            val savedAllergies = barras.recuperarAlergias()
            barras.binding.alergenosDetectados.visibility = View.VISIBLE
            // With no saved allergies, detection is skipped and the yellow warning asks the user
            // to load or set them.
            if (savedAllergies.isEmpty()) {
                barras.binding.alergenosDetectados.text = "❌ No tienes alérgenos guardados. Ve a tu perfil para recuperarlos desde la nube o establecerlos de cero."
                barras.binding.alergenosDetectados.setBackgroundResource(R.color.yellow)
            }
            else {
                val detectedAllergens = barras.detectarAlergenos(translatedText, savedAllergies)
                // Red means at least one match. Green means allergies were checked and none
                // matched.
                if (detectedAllergens.isNotEmpty()) {
                    barras.binding.alergenosDetectados.text = "\uD83D\uDEA8 Alérgenos detectados: $detectedAllergens"
                    barras.binding.alergenosDetectados.setBackgroundResource(R.color.red)
                }
                else {
                    barras.binding.alergenosDetectados.text = "\uD83D\uDC4D No se han detectado alérgenos"
                    barras.binding.alergenosDetectados.setBackgroundResource(R.color.green)
                }
            }
        }
    }
}

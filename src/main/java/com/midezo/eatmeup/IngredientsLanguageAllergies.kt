/*
 * Acts on a language code for the ingredient text. An undetermined code ("und") asks the user, in
 * a modal dialog, whether to go on without allergen checks. Any language other than Spanish or
 * Galician hands the text to a coroutine for translation, and Spanish or Galician text is matched
 * against the user's saved allergies. Each result is shown in the alergenosDetectados view of the
 * hosting ResultadoCodigoBarras as its visibility, message and background colour. Empty
 * ingredients match no branch, so nothing is shown.
 */
package com.midezo.eatmeup

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
* Función que se encarga de traducir los ingredientes si es necesario
* o de detectar los alérgenos si los ingredientes están en español o gallego.
* */
internal class IngredientsLanguageAllergies(private val ingredients: String, private val activity: ResultadoCodigoBarras) :
    (String) -> Unit {
    /**
     * The object is itself the (String) -> Unit function, so it can be passed wherever a callback
     * taking a language code is expected.
     */
    override fun invoke(idioma: String) {
        // "und" must be tested first, because it is neither "gl" nor "es" and would otherwise fall
        // into the translation branch.
        if (idioma == "und" && ingredients.isNotEmpty()) {
            val idiomaNoDetectadoTitle = AlertDialog.Builder(activity)
            idiomaNoDetectadoTitle.setTitle(R.string.idioma_no_detectado_title)
            idiomaNoDetectadoTitle.setMessage("No se ha podido detectar el idioma de los ingredientes.\n\n¿Aún así quieres ver los ingredientes y la información del producto?\n\nRecuerda que no podrás ver los alérgenos detectados.")
            // "Sí" keeps the user on this screen and only marks, in yellow, that allergens will
            // not be identified.
            idiomaNoDetectadoTitle.setPositiveButton("Sí") { _, _ ->
                activity.binding.alergenosDetectados.visibility = View.VISIBLE
                activity.binding.alergenosDetectados.text = "❓ No se ha podido detectar el idioma de los ingredientes. Los alérgenos no se identificarán."
                activity.binding.alergenosDetectados.setBackgroundResource(R.color.yellow)
            }
            idiomaNoDetectadoTitle.setNegativeButton("No") { _, _ ->
                val intent = Intent(activity, ActivityForFragments::class.java)
                // Passes on the venimosDe extra this activity was started with; the !! requires
                // the launching intent to carry extras.
                intent.putExtra("venimosDe", activity.intent.extras!!.getString("venimosDe"))
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            // With both cancel paths turned off, the user must pick one of the two buttons.
            val dialog = idiomaNoDetectadoTitle.create()
            dialog.setCancelable(false) // Prevent cancel with the back button
            dialog.setCanceledOnTouchOutside(false) // Prevent cancel/dismiss when touching outside
            dialog.show()
        } else if (idioma != "gl" && idioma != "es" && ingredients.isNotEmpty()) {
            // Launched on the main dispatcher, so the translation call starts on the UI thread and
            // invoke returns before it finishes.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                translateIngredientsInBackground(activity, ingredients, idioma)
            }
        } else if ((idioma == "gl" || idioma == "es") && ingredients.isNotEmpty()) {
                // Obtenemos las alergias guardadas y las mostramos
                val alergias = activity.recuperarAlergias()
                activity.binding.alergenosDetectados.visibility = View.VISIBLE
                // An empty saved list is reported in yellow without running detection at all.
                if (alergias.isEmpty()) {
                    activity.binding.alergenosDetectados.text = "❌ No tienes alérgenos guardados. Ve a tu perfil para recuperarlos desde la nube o establecerlos de cero."
                    activity.binding.alergenosDetectados.setBackgroundResource(R.color.yellow)
                } else {
                    val alergiasDetectadas = activity.detectarAlergenos(ingredients, alergias)
                    // Any match turns the view red and lists the detected allergens; no match
                    // turns it green.
                    if (alergiasDetectadas.isNotEmpty()) {
                        activity.binding.alergenosDetectados.text = "🚨 Alérgenos detectados: $alergiasDetectadas"
                        activity.binding.alergenosDetectados.setBackgroundResource(R.color.red)
                    } else {
                        activity.binding.alergenosDetectados.text = "👍 No se han detectado alérgenos"
                        activity.binding.alergenosDetectados.setBackgroundResource(R.color.green)
                    }
                }
        }
    }

}

package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.midezo.eatmeup.databinding.ActivityResultadoCodigoBarrasBinding
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class ResultadoCodigoBarras : AppCompatActivity() {
    lateinit var binding: ActivityResultadoCodigoBarrasBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        InternetAvailabilityTask(this).checkInternetConnection(this)

        super.onCreate(savedInstanceState)

        binding = ActivityResultadoCodigoBarrasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays visible until every field has been set or an error shown, and is hidden again
        // after the branches below.
        binding.loadingProductLayout.visibility = View.VISIBLE

        interactiveListeners()

        val data = intent.getStringExtra("codigoBarras")

        CoroutineScope(Dispatchers.Main).launch {
            val loadingStartTime = System.currentTimeMillis()
            var loadFinished = false

            launch {
                // Mantiene visible la capa de carga mientras el producto no haya terminado de cargarse
                if (!loadFinished && System.currentTimeMillis() >= loadingStartTime) {
                    binding.loadingProductLayout.visibility = View.VISIBLE
                }
                loadFinished = true
            }

            // Fades in the connection tip when the product is still loading after five seconds
            val checkInternetTipShown = AtomicBoolean()
            launch { InternetTipWatcher(loadingStartTime, checkInternetTipShown, this@ResultadoCodigoBarras).watch() }

            if (!doesTheProductExists(data)) {
                binding.errores.visibility = View.VISIBLE
                binding.errores.setTextColor(Color.RED)
                binding.errores.text = "El producto escaneado no existe en la base de datos\n\nPor favor, inténtalo de nuevo más tarde"
            } else {
                // data is non-null here because doesTheProductExists returns false for a null or
                // empty code. The product sheet is downloaded a second time at this point.
                val json: JSONObject = getJSON(data!!)

                val productName = getProductName(json)

                // The name is empty only when the product has neither a non-empty "product_name_es"
                // nor "product_name", or this download failed, and then nothing else about the
                // product is filled in.
                if(productName == ""){
                    binding.errores.visibility = View.VISIBLE
                    binding.errores.setTextColor(Color.RED)
                    binding.errores.text = "El producto escaneado está incompleto en la base de datos\n\nPara evitar información incorrecta o parcial, este producto no se mostrará.\n\nDisculpa las molestias que este problema pueda ocasionar."
                } else {
                    setProductNameText(json)

                    setProductDescriptionText(json)

                    setImageOfTheProduct(json)

                    setIngredients(json)

                    setImageIngredientsWithText(json)

                    setIngredientsLanguageAndAllergies(json)

                    // Saving happens only when neither error message was made visible.
                    if(doesTheProductNeedToBeSaved()) {
                        saveProductToHistory(data)
                    }
                }

            }

            // Set here too, as a fast download can end before the launch above has run
            loadFinished = true
            binding.loadingProductLayout.visibility = View.GONE

            // The review prompt runs only when errores is INVISIBLE or GONE, so never after one of
            // the error messages above.
            if(binding.errores.visibility != View.INVISIBLE){
                if(binding.errores.visibility == View.GONE){
                    showReviewAlert()
                }
            } else{
                showReviewAlert()
            }
        }
    }

    private fun doesTheProductNeedToBeSaved(): Boolean {
        // True only while no error text is showing.
        return binding.errores.visibility != View.VISIBLE
    }

    private fun saveProductToHistory(data: String) {
        if (!isTheProductAlreadySaved(data)) {
            // Ahora, guardamos el producto en las SharedPreferences
            val sharedPreferences = getSharedPreferences("HISTORIAL_PRODUCTOS", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            // Obtener el tamaño actual de las SharedPreferences como clave
            val newKey = sharedPreferences.all.size.toString() // Convertimos el tamaño a String para usarlo como la clave
            editor.putString(newKey, data)
            editor.apply()
        }
    }

    private fun isTheProductAlreadySaved(data: String): Boolean {
        val sharedPreferences = getSharedPreferences("HISTORIAL_PRODUCTOS", Context.MODE_PRIVATE)
        val allEntries = sharedPreferences.all
        // Relies on the consecutive numeric keys written by saveProductToHistory and looks up "0"
        // to "size-1" in turn.
        for (i in 0 until allEntries.size) {
            val savedProductCode = sharedPreferences.getString(i.toString(), "")
            if (savedProductCode == data) {
                return true
            }
        }
        return false
    }

    private fun setProductNameText(json: JSONObject) {
        binding.recargar.visibility = View.VISIBLE
        binding.textoNombreProducto.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            binding.textoNombreProducto.text = getProductName(json)
        }
    }

    private fun setProductDescriptionText(json: JSONObject){
        CoroutineScope(Dispatchers.Main).launch {
            binding.descripcionProducto.text = getProductDescription(json)
            val descriptionText = binding.descripcionProducto.text
            if(descriptionText.isNotEmpty()){
                binding.descripcionProducto.visibility =  View.VISIBLE
            }
        }
    }

    private suspend fun setIngredientsLanguageAndAllergies(json: JSONObject){
        val ingredients = getIngredients(json)
        // Identificar el idioma detectado
        val languageIdentifier = LanguageIdentification.getClient()
        // Closed with this screen, so its model is not held after it
        lifecycle.addObserver(languageIdentifier)

        // Eliminar todos los caracteres "_" del texto
        var ingredientsWithOutEspecialChar = ingredients
        if (ingredients.contains("_")) {
            ingredientsWithOutEspecialChar = ingredients.replace("_", "")
        }

        // Verificar si el string está vacío
        if(ingredientsWithOutEspecialChar.isEmpty()){
            binding.alergenosDetectados.visibility = View.VISIBLE
            binding.alergenosDetectados.text = "❓ No se han podido obtener los ingredientes en formato texto para este producto."
            binding.alergenosDetectados.setBackgroundResource(R.color.yellow)
        }

        // Tags that ML Kit cannot map to a translation language make translateTextToSpanish fall
        // back to English.
        languageIdentifier.identifyLanguage(ingredientsWithOutEspecialChar)
            .addOnSuccessListener(IngredientsLanguageAllergies(ingredientsWithOutEspecialChar, this))
    }

    /**
     * Case-insensitive substring match. For "Harina de TRIGO, leche" with allergies [trigo, huevo]
     * the result is "trigo". Several hits are joined with ", ", and an empty string means none
     * matched.
     */
    fun detectarAlergenos(ingredients: String, alergenosRecuperadosLocales: ArrayList<String>): String {
        val alergenosEncontrados = StringBuilder()

        for (alergeno in alergenosRecuperadosLocales) {
            if (ingredients.contains(alergeno, ignoreCase = true)) {
                if (alergenosEncontrados.isNotEmpty()) {
                    alergenosEncontrados.append(", ")
                }
                alergenosEncontrados.append(alergeno)
            }
        }

        return alergenosEncontrados.toString()
    }

    /**
     * With no saved allergies this returns an empty list, so detectarAlergenos finds nothing. The
     * order comes from a set and is not fixed.
     */
    fun recuperarAlergias(): ArrayList<String> {
        val sharedPreferences = getSharedPreferences("ALERGIAS_USUARIO", MODE_PRIVATE)
        return ArrayList(
            sharedPreferences.getStringSet("ALERGIAS", HashSet())
        )
    }

    private suspend fun setImageOfTheProduct(json: JSONObject){
        val imageOfTheProductURL: String = getImageOfTheProductURL(json)
        // Picasso loads the image asynchronously, so the view may show empty for a moment.
        if(imageOfTheProductURL.isNotEmpty()) {
            binding.imagenProducto.visibility = View.VISIBLE
            Picasso.get().load(imageOfTheProductURL).into(binding.imagenProducto)
        }
    }

    private suspend fun setIngredients(json: JSONObject){
        val ingredients = getIngredients(json)
        if(ingredients.isNotEmpty()) {
            binding.textoIngredientes.text = "🥘 Ingredientes: $ingredients"
            binding.textoIngredientes.visibility = View.VISIBLE
        }
    }

    private suspend fun setImageIngredientsWithText(json: JSONObject){
        val imageIngredientsURL: String = getImageIngredientsURL(json)
        if(imageIngredientsURL.isNotEmpty()){
            binding.imagenIngredientes.visibility = View.VISIBLE
            binding.textoIngredientesFoto.visibility = View.VISIBLE
            Picasso.get().load(imageIngredientsURL).into(binding.imagenIngredientes)
        }
    }

    /**
     * Prefers the Spanish name and falls back to "product_name" when it is missing or empty.
     * Returns "" when both are missing, or when the second download of the sheet failed.
     */
    private suspend fun getProductName(json: JSONObject): String {
        var productName = ""
        if(json.optJSONObject("product")?.optString("product_name_es").orEmpty() != "") {
            productName = json.getJSONObject("product").getString("product_name_es")
        } else if(json.optJSONObject("product")?.has("product_name") == true) {
            productName = json.getJSONObject("product").getString("product_name")
        }
        return productName
    }

    /**
     * Same Spanish-first fallback as the name, using "generic_name_es" and then "generic_name".
     */
    private suspend fun getProductDescription(json: JSONObject): String {
        var productDescription = ""
        if(json.getJSONObject("product").optString("generic_name_es") != "") {
            productDescription = json.getJSONObject("product").getString("generic_name_es")
        } else if(json.getJSONObject("product").has("generic_name")) {
            productDescription = json.getJSONObject("product").getString("generic_name")
        }
        return productDescription
    }
    private suspend fun getImageOfTheProductURL(json: JSONObject): String {
        var imageOfTheProductURL = ""
        if(json.getJSONObject("product").has("image_url")) {
            imageOfTheProductURL = json.getJSONObject("product").getString("image_url")
        }
        return imageOfTheProductURL
    }

    /**
     * The Spanish field, when not empty, wins over the generic one. Both have "_" and "*"
     * stripped, so "_leche_*" becomes "leche". Returns "" when neither field exists.
     */
    private suspend fun getIngredients(json: JSONObject): String {
        var ingredients = ""
        if(json.getJSONObject("product").optString("ingredients_text_es") != "") {
            ingredients = json.getJSONObject("product").getString("ingredients_text_es")
            ingredients = ingredients.replace("_", "")
            ingredients = ingredients.replace("*", "")
        } else if(json.getJSONObject("product").has("ingredients_text")) {
            ingredients = json.getJSONObject("product").getString("ingredients_text")
            ingredients = ingredients.replace("_", "")
            ingredients = ingredients.replace("*", "")
        }
        return ingredients
    }

    private suspend fun getImageIngredientsURL(json: JSONObject): String {
        var imageIngredientsURL = ""
        if(json.getJSONObject("product").has("image_ingredients_url")) {
            imageIngredientsURL = json.getJSONObject("product").getString("image_ingredients_url")
        }
        return imageIngredientsURL
    }

    private suspend fun doesTheProductExists(data: String?): Boolean {
        return if(data.isNullOrEmpty()){
            false
        } else{
            val json: JSONObject = getJSON(data)
            // A code counts as known only when the response has a top-level "product" object.
            json.has("product")
        }
    }

    /**
     * The download runs on the IO dispatcher because Android forbids network calls on the main
     * thread. The code goes unencoded into the URL path. A failed download or an unreadable
     * answer gives an empty object, which counts as an unknown code.
     */
    private suspend fun getJSON(codigo: String): JSONObject {
        return withContext(Dispatchers.IO) {
            // Descargar la ficha del producto a partir de su código de barras
            ProductJsonLoader(codigo).loadOrEmpty()
        }
    }

    private fun interactiveListeners(){
        binding.volverAtras.setOnClickListener {
            // Recuperar el valor "venimosDe" desde el Intent original
            val venimosDe = intent.getStringExtra("venimosDe")

            // Determinar el fragmento al que se debe ir basado en "venimosDe"
            val fragmentToOpen = when (venimosDe) {
                "historial" -> "historial"
                "escaneo" -> "escaneo"
                else -> "inicio"
            }

            // Crear el Intent para ir a la actividad correspondiente
            val intent = Intent(this, ActivityForFragments::class.java)
            intent.putExtra("venimosDe", fragmentToOpen) // Pasar el fragmentToOpen como venimosDe
            startActivity(intent)

            // Aplicar la transición de volver atrás
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right )
        }

        // Reloading starts a new instance with the same code and origin, which downloads the
        // product again.
        binding.recargar.setOnClickListener{
            // Obtener el código de barras escaneado desde el intent
            val data = intent.getStringExtra("codigoBarras")

            // Crear un nuevo Intent para recargar la actividad actual
            val intent = Intent(this, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", data)
            // Mantener el valor de "venimosDe" que se pasó originalmente
            intent.putExtra("venimosDe", getIntent().getStringExtra("venimosDe"))
            startActivity(intent)
        }
    }

    suspend fun translateTextToSpanish(ingredients: String, identifiedLanguage: String, onTranslationComplete: (String) -> Unit) {
        // fromLanguageTag returns null for unsupported tags, and English is used in that case.
        val sourceLanguage = TranslateLanguage.fromLanguageTag(identifiedLanguage) ?: TranslateLanguage.ENGLISH
        val targetLanguage = TranslateLanguage.SPANISH

        val options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLanguage)
            .setTargetLanguage(targetLanguage)
            .build()

        val languageTranslator = Translation.getClient(options)
        // Closed with this screen, so its model is not held after it
        lifecycle.addObserver(languageTranslator)

        // Default conditions put no limit on the network type for the model download.
        val conditions = DownloadConditions.Builder().build()
        // The model for a language pair is downloaded only the first time. Translation waits for
        // it, and onTranslationComplete runs only if both steps succeed.
        languageTranslator.downloadModelIfNeeded(conditions)
            // Con el modelo descargado, traducir los ingredientes
            .addOnSuccessListener(TranslateIngredients(languageTranslator, ingredients, onTranslationComplete, this))
            .addOnFailureListener { exception ->
                AlertDialog.Builder(this).apply {
                    setTitle("🗣 Error en la traducción")
                    setMessage("Error: ${exception.message}")
                    setNegativeButton("Cerrar", null)
                    show()
                }
            }
    }

    private fun showReviewAlert() {
        val manager = ReviewManagerFactory.create(this)
        // Solicitar el flujo de revisión
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // La solicitud del flujo de revisión fue completada con éxito
                val reviewInfo = task.result
                // Ahora lanzamos el flujo de revisión
                val manager = ReviewManagerFactory.create(this)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Obtener la información de la revisión
                        val reviewInfo = task.result
                        // Lanzar el flujo de revisión (esto mostrará el cuadro de revisión)
                        val manager = ReviewManagerFactory.create(this)
                        val flow = manager.launchReviewFlow(this, reviewInfo)
                        flow.addOnCompleteListener { reviewFlow ->
                            if (reviewFlow.isSuccessful) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same slide transition as the volverAtras button so both ways back look alike.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Aplicar la transición de volver atrás
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right )
    }
}

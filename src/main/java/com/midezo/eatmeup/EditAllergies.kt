package com.midezo.eatmeup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.google.firebase.firestore.FirebaseFirestore
import com.midezo.eatmeup.databinding.ActivityEditAllergiesBinding

class EditAllergies : AppCompatActivity() {
    private lateinit var binding: ActivityEditAllergiesBinding

    private val db = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAllergiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InternetAvailabilityTask(this).checkInternetConnection(this)
        setListeners()
        // Runs after setListeners, so restoring a checked Gluten switch also fires its listener
        // and checks Trigo, Centeno and Cebada.
        setUserData()
    }

    private fun setListeners(){
        binding.backArrow.setOnClickListener {
            // Verificar si se han hecho cambios antes de guardarlos
            if (hasChangesBeenMade()) {
                // Guardar las alergias marcadas localmente
                guardarAlergias()
                // Verificar si el usuario es premium leyendo el archivo de preferencias
                val emailUsuario = obtenerEmailUsuario()
                val alergiasUsuario = obtenerAlergiasMarcadas()
                val isPremiumUser = isPremiumUserFromSharedPreferences()
                if (isPremiumUser) {
                    // Guardar las alergias en Firebase si el usuario es premium
                    guardarAlergiasEnFirebase(emailUsuario, alergiasUsuario)
                }
            }

            // Cerrar la actividad
            finish()
            // Realizar transición hacia la izquierda
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }



        // Also fires when isChecked is set in code, such as during restore. Unchecking Gluten
        // leaves the three grains checked.
        binding.Gluten.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Si gluten está marcado, marcar trigo, centeno y cebada
                binding.Trigo.isChecked = true
                binding.Centeno.isChecked = true
                binding.Cebada.isChecked = true
            }
        }

    }

    /**
     * Compares the switch texts that are checked now with the saved set. For example, saved {A, B}
     * and current {A, C} have the same size, but B is missing, so this returns true. Empty and
     * empty returns false.
     */
    private fun hasChangesBeenMade(): Boolean {

        // Obtener las alergias actualmente seleccionadas
        val alergiasActuales = obtenerAlergiasMarcadas()

        val alergiasGuardadas = recuperarAlergias()

        // Si no hay alergias guardadas en las preferencias, pero el usuario ha seleccionado alergias nuevas, se considera un cambio
        if (alergiasGuardadas.isEmpty() && alergiasActuales.isNotEmpty()) {
            return true
        }

        // Si la cantidad de alergias guardadas y actuales es diferente, se considera un cambio
        if (alergiasGuardadas.size != alergiasActuales.size) {
            return true
        }

        // Convertir la lista de alergias actuales en un conjunto para facilitar la comparación
        val alergiasActualesSet = alergiasActuales.toHashSet()

        // Comparar cada alergia guardada con las alergias actuales
        for (alergia in alergiasGuardadas) {
            if (!alergiasActualesSet.contains(alergia)) {
                return true
            }
        }

        // No se han hecho cambios si todas las alergias guardadas siguen marcadas
        return false
    }


    private fun setUserData() {
        // Obtener las alergias guardadas localmente
        val alergiasGuardadas = recuperarAlergias()
        if (alergiasGuardadas.isNotEmpty()) {
            // Marcar las alergias en la vista utilizando los IDs correspondientes
            setAlergias(alergiasGuardadas)
        } else {
            // Si no hay datos locales, intentar recuperarlos de Firebase
            val emailUsuario = obtenerEmailUsuario()

            val isPremiumUser = isPremiumUserFromSharedPreferences()
            if (isPremiumUser) {
                // Si el usuario es premium, obtener los datos de Firestore
                recuperarAlergiasDeFirebase(emailUsuario) { alergiasEnviadas ->
                    if (alergiasEnviadas.isNotEmpty()) {
                        // Marcar las alergias en la vista utilizando los IDs correspondientes
                        setAlergias(alergiasEnviadas)
                        // Guardar los valores en la memoria interna
                        guardarAlergias()
                    }
                }
            }
        }
    }

    /**
     * Saved entries are matched against each switch's resource entry name (its view id), not its
     * visible text. Only switches that are direct children of todasLasAlergias are visited, and
     * this only ever checks switches, never unchecks them.
     */
    private fun setAlergias(alergias: ArrayList<String>) {
        val linearLayout = binding.todasLasAlergias
        val childCount = linearLayout.childCount

        for (i in 0 until childCount) {
            val view = linearLayout.getChildAt(i)
            if (view is SwitchCompat) {
                val switchID = resources.getResourceEntryName(view.id)
                if (alergias.contains(switchID)) {
                    view.isChecked = true
                }
            }
        }
    }


    private fun recuperarAlergias(): ArrayList<String> {
        val preferences: SharedPreferences =
            getSharedPreferences("ALERGIAS_USUARIO", Context.MODE_PRIVATE)
        val alergiasLista =
            preferences.getStringSet("ALERGIAS", HashSet())
        // The set returned by getStringSet must not be modified, so it is copied into a new list.
        val alergiasGuardadasArray = ArrayList(alergiasLista)
        return alergiasGuardadasArray
    }

    private fun obtenerAlergiasMarcadas(): ArrayList<String> {
        val linearLayout = binding.todasLasAlergias

        val alergiasMarcadasToArray = ArrayList<SwitchCompat>()

        // Recorrer todos los hijos del LinearLayout
        for (i in 0 until linearLayout.childCount) {
            val view = linearLayout.getChildAt(i)

            // Verificar si el hijo es un SwitchCompat y está marcado
            if (view is SwitchCompat && view.isChecked) {
                alergiasMarcadasToArray.add(view)
            }
        }
        // Obtener el texto de cada elemento SwitchCompat y agregarlo al ArrayList
        val alergiasMarcadas = alergiasMarcadasToArray.map {
            it.text.toString()
        }

        return ArrayList(alergiasMarcadas)
    }



    private fun obtenerEmailUsuario(): String {
        val preferences: SharedPreferences =
            getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        val email = preferences.getString("email", "")!!
        return email
    }
    private fun guardarAlergiasEnFirebase(emailUsuario: String, alergiasUsuario: ArrayList<String>) {
        val userRef = db.collection("users").document(emailUsuario)
        // Actualizar el campo "alergias" con el valor proporcionado
        userRef.update("alergias", alergiasUsuario)
    }

    private fun recuperarAlergiasDeFirebase(
        emailUsuario: String,
        callback: (ArrayList<String>) -> Unit
    ) {
        val userRef = db.collection("users").document(emailUsuario)
        val alergiasList = ArrayList<String>()

        // Recuperar el campo "alergias" de Firestore
        userRef.get().addOnSuccessListener { documentSnapshot ->
            val alergias = documentSnapshot.get("alergias") as ArrayList<String>?
            if (alergias != null) {
                alergiasList.addAll(alergias)
            }
            callback(alergiasList)
        }
    }

    private fun guardarAlergias() {
        val linearLayout = binding.todasLasAlergias

        val alergiasMarcadasToArray = ArrayList<SwitchCompat>()

        // Recorrer todos los hijos del LinearLayout
        for (i in 0 until linearLayout.childCount) {
            val view = linearLayout.getChildAt(i)
            // Verificar si el hijo es un SwitchCompat y está marcado
            if (view is SwitchCompat && view.isChecked) {
                alergiasMarcadasToArray.add(view)
            }
        }
        // Borrar los valores anteriores de SharedPreferences
        val preferences: SharedPreferences =
            getSharedPreferences("ALERGIAS_USUARIO", Context.MODE_PRIVATE)
        // clear() removes every key in ALERGIAS_USUARIO, not only ALERGIAS. The two apply() calls
        // take effect in order, so the new set replaces the old one.
        preferences.edit().clear().apply()

        // Guardar el valor en SharedPreferences
        val alergiasMarcadas = alergiasMarcadasToArray.map {
            it.text.toString()
        }.toTypedArray()
        preferences.edit().putStringSet("ALERGIAS", alergiasMarcadas.toSet()).apply()
    }

    private fun isPremiumUserFromSharedPreferences(): Boolean {
        // Obtener el estado del usuario premium desde el archivo de preferencias
        val preferences: SharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        return preferences.getBoolean("isPremiumUser", false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (hasChangesBeenMade()) {
            // Guardar las alergias marcadas cuando se presiona el botón de retroceso
            guardarAlergias()
            // Obtener las alergias marcadas y guardarlas en Firebase
            val emailUsuario = obtenerEmailUsuario()
            val alergiasUsuario = obtenerAlergiasMarcadas()
            // Only a premium user's allergies go to the cloud, as with the back arrow
            if (isPremiumUserFromSharedPreferences()) {
                guardarAlergiasEnFirebase(emailUsuario, alergiasUsuario)
            }
        }
        // Llamar al método onBackPressed() original
        super.onBackPressed()
        // Realizar transición hacia la izquierda
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}

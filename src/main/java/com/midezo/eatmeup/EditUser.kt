/*
 * Lets a signed-in user view and change their profile name and password, or delete their account.
 * onCreate checks connectivity, gets FirebaseAuth, wires the buttons and then fills the fields.
 * The USER_CREDENTIALS preferences act as the shared local copy of the account that almost every
 * method reads. Saving writes the name locally and, for premium users, to the Firestore users
 * document keyed by email; a new password is validated before it is sent to FirebaseAuth. Deletion
 * runs in a coroutine after confirmation: it may bump a promotional code's usage count, removes
 * the Firestore document and the auth user, then clears three preference files.
 */
package com.midezo.eatmeup

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.midezo.eatmeup.databinding.ActivityEditUserBinding
import com.squareup.picasso.Picasso

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class EditUser : AppCompatActivity() {
    private lateinit var binding: ActivityEditUserBinding
    private lateinit var auth: FirebaseAuth
    /**
     * Firestore client used by every read and write below; documents in the users collection are
     * keyed by the account email.
     */
    private val db = FirebaseFirestore.getInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

          // Verificar la conexión a Internet
        InternetAvailabilityTask(this).checkInternetConnection(this)

        // Inicializar FirebaseAuth
        auth = FirebaseAuth.getInstance()


        // Configurar listeners
        setListeners()
        // Configurar datos del usuario
        setUserData()

    }

    /**
     * Reads the cached profile from USER_CREDENTIALS; each missing key falls back to an empty
     * string or false, so a fresh install shows empty fields rather than failing.
     */
    private fun setUserData() {

        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        val photoURL = sharedPreferences.getString("photourl", "")
        val name = sharedPreferences.getString("nombre", "")
        val email = sharedPreferences.getString("email", "")
        val isGoogleSignInUser = sharedPreferences.getBoolean("hasSignedInWithGoogle", false)
        val password = sharedPreferences.getString("password", "")


        //cargar foto de perfil
        if (!photoURL.isNullOrEmpty()) {
            // Only a non-empty URL is handed to Picasso, which loads the image asynchronously into
            // the avatar view.
            Picasso.get().load(photoURL).into(binding.userProfilePic)
        }

        // Rellenar los campos con la información del usuario

        binding.emailGuardado.setText(email)
        binding.nombreguardado.setText(name)

        // Si el usuario ha iniciado sesión con Google, no se permite cambiar la contraseña
        if (isGoogleSignInUser) {
            // For Google accounts both credential fields are locked and someFields is made
            // visible.
            binding.emailGuardado.isEnabled = false
            binding.passGuardada.isEnabled = false
            binding.someFields.visibility = View.VISIBLE
            // This placeholder text is never used as a password, because the save handler checks
            // the same Google flag before any password work.
            binding.passGuardada.setText("Spooky, spooky")
        } else {
            // After one password change savePassword has removed this key, so later visits fall
            // back to an empty field.
            binding.passGuardada.setText(password)
        }
    }

    private fun setListeners() {

        // recoger el click del boton de volver al final de la activity
        binding.backArrowToUserArea.setOnClickListener{
            // volver a la activity anterior
            finish()
            // animacion de salida
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        // Hacer que el EditText de email no se pueda editar
        binding.emailGuardado.isFocusable = false

        // Botón "Guardar"
        binding.guardarBtn.setOnClickListener {
            // The Google flag is read again from preferences on each click rather than kept in a
            // field.
            val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
            val isGoogleSignInUser = sharedPreferences.getBoolean("hasSignedInWithGoogle", false)

            // Si el usuario no ha iniciado sesión con Google y ha escrito una contraseña nueva
            if (!isGoogleSignInUser && binding.passGuardada.text.toString().isNotEmpty()) {

                // Validar si la contraseña es válida
                if (esPasswordValida()) {
                    // The local key is removed first, then the remote change is started; its
                    // result arrives later through the listener in updatePasswordInFirebase.
                    savePassword()
                    updatePasswordInFirebase()
                }
            }
            // The name is saved on every click, even when the password step was skipped or failed
            // validation.
            saveName()
            val isPremiumUser = isPremiumUserFromSharedPreferences()
            if (isPremiumUser) {
                // The email field serves as the Firestore document id; it was made non-focusable
                // in setListeners, so it still holds the value loaded from preferences.
                val usuarioActual = binding.emailGuardado.text.toString() // usuario actual
                updateNameInFirebase(usuarioActual, binding.nombreguardado.text.toString())
            }
            // Shown immediately; if a password update was started, its listener may later replace
            // this with its own success or error text.
            binding.someFields.visibility = View.VISIBLE
            binding.someFields.setTextColor(resources.getColor(R.color.logo_background_color))
            binding.someFields.text = "Datos actualizados correctamente"
        }

        // Botón "Eliminar cuenta"
        binding.deleteAccount.setOnClickListener {
            val usuarioActual = binding.emailGuardado.text.toString()
            // Mensaje de confirmación
            deleteAccountAlert(usuarioActual)
        }
    }

    private fun isPremiumUserFromSharedPreferences(): Boolean {
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("isPremiumUser", false)
    }


    private fun deleteAccountAlert(usuarioActual:String) {
        // Mensaje de confirmación con un AlertDialog
        val builder = AlertDialog.Builder(this)
        builder.setTitle("¿Estás seguro de que quieres eliminar tu cuenta?")
        builder.setMessage("Esta acción no se puede deshacer.\n\nBorraremos tus credenciales, así como todos los datos que tengamos sobre tí si has activado la sincronización en la nube (alergias, nombre, etc).\n\nDespués de esto, podrás registrarte de nuevo. Los pagos recurrentes es posible que tengas que cancelarlos manualmente desde la Play Store o asociados.\n\nSi crees que hay algo que hemos hecho mal, no dudes en hacérnoslo llegar a soporte.\n\nTe echaremos de menos.\n\n- El equipo de EatMe Up!")
        builder.setPositiveButton("Sí") { _, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                // deleteAccount suspends until the Firestore and auth deletions finish, so the
                // toast and navigation run only after it returns; an exception thrown there ends
                // the coroutine before reaching them.
                deleteAccount(usuarioActual)
                Toast.makeText(this@EditUser, "Cuenta eliminada correctamente", Toast.LENGTH_SHORT).show()
                // Redirigir a la pantalla inicial
                startActivity(Intent(this@EditUser, InitialExplanation::class.java))
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
        builder.setNegativeButton("No") { _, _ ->
            // No hacer nada
        }
        builder.show()
    }

    /**
     * Order matters: the promotional code is read from the user's Firestore document using the
     * email in preferences, so that lookup must run before the document is deleted and the
     * preferences are cleared.
     */
    suspend fun deleteAccount(usuarioActual: String) {
        // Borrar cuenta
        val isPremiumUser = isPremiumUserFromSharedPreferences()
        if (isPremiumUser) {
            val codigoIntroducido = getCodigoPromocionalUtilizadoDesdeFirebase()
            // Si no está vacía, sumar uno en Firebase
            if (!codigoIntroducido.isNullOrBlank()) {
                // Only a non-blank code is counted; a null or blank field skips the
                // promotional_codes update.
                addOneUseToCode(codigoIntroducido)
            }
        }
        // Borrar cuenta en Firebase
        deleteDataFromFirestore(usuarioActual)
        // Deletes the currently signed-in auth account; when no user is signed in the null check
        // skips the call.
        deleteFirebaseUser()

        // Borrar datos de SharedPreferences
        getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE).edit().clear().apply()
        getSharedPreferences("HISTORIAL_PRODUCTOS", Context.MODE_PRIVATE).edit().clear().apply()
        getSharedPreferences("ALERGIAS_USUARIO", Context.MODE_PRIVATE).edit().clear().apply()
    }

    /**
     * Uses the email cached in preferences (empty string if absent) as the document id and returns
     * its usedPromotionalCode field, or null when that field is missing.
     */
    private suspend fun getCodigoPromocionalUtilizadoDesdeFirebase(): String? {
        val usuarioActual = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE).getString("email", "") ?: ""
        val userData = db.collection("users").document(usuarioActual).get().await()
        return userData.getString("usedPromotionalCode")
    }

    private suspend fun addOneUseToCode(codigoIntroducido: String) {
        val promotionalCodeDocument = db.collection("promotional_codes").document(codigoIntroducido).get().await()
        // A missing usages field counts as 0, so the first recorded use writes 1; the count is
        // read and written in two separate steps.
        val usages = promotionalCodeDocument.getLong("usages") ?: 0L
        val newUsages = usages + 1
        // The update is started without await, so deleteAccount moves on without waiting for it.
        db.collection("promotional_codes").document(codigoIntroducido).update("usages", newUsages)
    }


    private suspend fun deleteDataFromFirestore(usuarioActual: String) {
        // Borrar datos de Firestore
        db.collection("users").document(usuarioActual).delete().await()
    }

    private suspend fun deleteFirebaseUser() {
        // Borrar usuario de Firebase
        val user = auth.currentUser
        user?.delete()?.await()
    }



    /**
     * Changes only the nombre field of an existing users document; the returned task is neither
     * awaited nor observed.
     */
    private fun updateNameInFirebase(emailUsuario: String, nombre: String) {

        db.collection("users").document(emailUsuario).update("nombre", nombre)
    }

    private fun saveName() {
        val sharedPreferencesLogin = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        sharedPreferencesLogin.edit()
            .putString("nombre", binding.nombreguardado.text.toString()).apply()
    }

    /**
     * Runs only when a user is signed in. The completion listener fires when FirebaseAuth finishes
     * and overwrites someFields with a success message or a red error.
     */
    private fun updatePasswordInFirebase() {
        val user = auth.currentUser
        user?.let {
            user.updatePassword(binding.passGuardada.text.toString())
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        binding.someFields.visibility = View.VISIBLE
                        binding.someFields.setTextColor(resources.getColor(R.color.logo_background_color))
                        binding.someFields.text = "Datos actualizados correctamente"
                    } else {
                        binding.someFields.visibility = View.VISIBLE
                        binding.someFields.setTextColor(Color.parseColor("#FF0000"))
                        binding.someFields.text = "Ha ocurrido un error al actualizar la contraseña"
                    }
                }
        }
    }

    /**
     * Despite the name, nothing is stored: any cached password key is removed, and the new
     * password goes only to FirebaseAuth.
     */
    private fun savePassword() {
        val sharedPreferencesLogin =
            getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        sharedPreferencesLogin.edit()
            .remove("password").apply() // the password stays with the account service only
    }

    /**
     * Checks the password field and reports only the first failing rule as the field error: blank,
     * then shorter than 8 characters, then the pattern requiring a lowercase letter, an uppercase
     * letter, a digit and a non-word character. For example "abcdefgh" passes the length check but
     * fails the pattern, so the composition message is shown and false is returned.
     */
    private fun esPasswordValida(): Boolean{
        var isValid = true
        if (binding.passGuardada.text.toString().isBlank()) {
            binding.passGuardada.error = "La contraseña no puede estar en blanco"
            isValid = false
        } else {
            when {
                binding.passGuardada.text.toString().length < 8 -> {
                    binding.passGuardada.error = "La contraseña debe tener al menos 8 caracteres"
                    isValid = false
                }

                !binding.passGuardada.text.toString()
                    .matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[\\W]).{8,}\$".toRegex()) -> {
                    binding.passGuardada.error =
                        "La contraseña debe contener al menos una letra mayúscula, " +
                                "una minúscula, un número y un símbolo"
                    isValid = false
                }
            }
        }
        return isValid
    }

    /**
     * Applies the same slide transition as the back arrow, after the default back handling has
     * finished the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        // animacion de salida
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


}

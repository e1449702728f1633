/*
 * Signs a user in with Firebase Authentication, using an email passed in the launching Intent and
 * a typed password, then sends them to email verification or to the home screen. A tap on the
 * sign-in button starts a coroutine that awaits the sign-in task. On success the coroutine writes
 * the email and a sign-in-method flag to the "USER_CREDENTIALS" preferences. On the home path it
 * also reads a premium flag and a name from the Firestore "users" document keyed by that email.
 * The forgot-password button sends a reset email to the same address, and every result is reported
 * in a one-button alert.
 */
package com.midezo.eatmeup

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.midezo.eatmeup.databinding.ActivityLoginBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class PasswordLogin : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var auth: FirebaseAuth
    private val db = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        InternetAvailabilityTask(this).checkInternetConnection(this)
        // auth must be assigned before setListeners runs, because both click handlers dereference
        // this lateinit field.
        auth = FirebaseAuth.getInstance()

        setListeners()

    }

    private fun setListeners() {
        // The email is read once and captured by both handlers, so sign-in and password reset
        // always use the address the activity was started with.
        val userEmailAddress = intent.getStringExtra("email")
        binding.signInBtnL.setOnClickListener {
            val userPassword = binding.passIntroducidaL.text.toString()
            // An empty password only sets a field error and sends no request; a password made only
            // of spaces passes this check.
            if(userPassword.isEmpty()) {
                binding.passIntroducidaL.error = "La contraseña no puede estar vacía"
            } else {
                // Main dispatcher, so the dialogs and startActivity calls made after each await
                // run on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    checkValidUserAndExecuteDeterminateActions(userEmailAddress, userPassword)
                }
            }
        }

        binding.forgotPassword.setOnClickListener {
            auth.sendPasswordResetEmail(userEmailAddress!!)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        showAlert("📧✅ Email enviado", "Se ha enviado un enlace de restablecimiento de " +
                                "contraseña a tu correo electrónico.\n\n" +
                                "Revisa la bandeja de entrada o la carpeta de spam.")
                    } else {
                        showAlert("📧❌ Error", "No se ha podido enviar el email de restablecimiento de " +
                                "contraseña. Error: ${task.exception?.message}")
                    }
                }
        }


    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super runs first to leave the screen, then the reverse slide animation replaces the
        // default exit transition.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun showAlert(tituloAlerta: String, mensajeAlerta: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(tituloAlerta)
        builder.setMessage(mensajeAlerta)
        // The empty handler means the button only dismisses the dialog.
        builder.setPositiveButton("Aceptar") { _, _ -> }
        builder.show()
    }

    private suspend fun checkValidUserAndExecuteDeterminateActions(userEmailAddress: String?, userPassword: String) {
        try {
            // await suspends until the Firebase task finishes and throws if it fails, so a wrong
            // password, an unknown account and a network failure all reach the same alert in the
            // catch.
            val authResult = auth.signInWithEmailAndPassword(userEmailAddress!!, userPassword).await()
            if(authResult.user != null) {
                val verifyEmail = VerifyEmail()
                // Unverified users get only the email and the flag stored, with no Firestore
                // lookups, before opening VerifyEmail.
                if(!verifyEmail.hasVerifiedItsEmail()) {
                    val verify = Intent(this, VerifyEmail::class.java)
                    storeUserInformation(userEmailAddress, userPassword)
                    startActivity(verify)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    storeUserInformationAndGoToHome(userEmailAddress, userPassword)
                }
            } else {
                showAlert("🔑❌ Error" ,"La contraseña es incorrecta.\n\n" +
                        "Inténtalo de nuevo.\n\n" +
                        "Si la has olvidado, pulsa en \"He olvidado mi contraseña\".")
            }
        } catch (e: Exception) {
            showAlert("🔑❌ Error" ,"La contraseña es incorrecta.\n\n" +
                    "Inténtalo de nuevo.\n\n" +
                    "Si la has olvidado, pulsa en \"He olvidado mi contraseña\".")
        }
    }

    private fun storeUserInformation(userEmailAddress: String, userPassword: String) {
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString("email", userEmailAddress)
            remove("password") // the password stays with the account service only
            putBoolean("hasSignedInWithGoogle", false)
            apply()
        }
    }

    private suspend fun storeUserInformationAndGoToHome(userEmailAddress: String, userPassword: String) {
        // The two lookups run one after the other, and each fetches the same users document.
        val isPremiumUser = isPremiumUserFromFirebase(userEmailAddress)
        val nombre = getUserNameFromFirebase(userEmailAddress) // Obtener el nombre del usuario
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", MODE_PRIVATE)
        // Preferences are written only after both lookups return, so all five keys go in one
        // apply.
        with(sharedPreferences.edit()) {
            putString("email", userEmailAddress)
            remove("password") // the password stays with the account service only
            putBoolean("hasSignedInWithGoogle", false)
            putBoolean("isPremiumUser", isPremiumUser)
            putString("nombre", nombre) // Guardar el nombre del usuario
            apply()
        }
        // nombre is never null here because the lookup falls back to an empty string.
        Log.d("nombre", nombre)
        Log.d("isPremiumUser", isPremiumUser.toString())
        val home = Intent(this, ActivityForFragments::class.java)
        startActivity(home)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private suspend fun getUserNameFromFirebase(userEmailAddress: String): String {
        return try {
            val userDocument = db.collection("users").document(userEmailAddress).get().await()
            // A missing document, a missing field or any exception all give "", so callers never
            // handle a failure.
            userDocument.getString("nombre") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private suspend fun isPremiumUserFromFirebase(userEmailAddress: String): Boolean {
        return try {
            val userDocument = db.collection("users").document(userEmailAddress).get().await()
            // Same fallback as the name lookup, so any failure or an absent field counts as a
            // non-premium user.
            userDocument.getBoolean("isPremiumUser") ?: false
        } catch (e: Exception) {
            false
        }
    }

}

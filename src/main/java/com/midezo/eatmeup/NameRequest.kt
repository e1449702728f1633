/*
 * Collects the user's name, running the connectivity check first. A non-empty entry is saved
 * trimmed in the USER_CREDENTIALS preferences. Only users flagged as premium there also have the
 * name and their Google sign-in flag merged into the Firestore users document keyed by the stored
 * email. ActivityForFragments then opens, and back presses are ignored.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.midezo.eatmeup.databinding.ActivityNameRequestBinding

class NameRequest : AppCompatActivity() {

    private lateinit var binding: ActivityNameRequestBinding
    private val db = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNameRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InternetAvailabilityTask(this).checkInternetConnection(this)
        setListeners()
    }

    private fun setListeners() {
        binding.finalizar.setOnClickListener {

            // Only zero-length text is rejected; an entry such as "  " passes and is stored as an
            // empty name after trimming.
            if (binding.nombreUsuarioIntroducido.text.toString().isEmpty()) {
                binding.nombreUsuarioIntroducido.error = "El nombre no puede estar vacío"
                return@setOnClickListener
            } else {
                val nombreUsuarioIntroducido = binding.nombreUsuarioIntroducido.text.toString()

                // The local save comes before the premium check, so every user keeps the name on
                // the device whether or not Firestore is written.
                guardarNombreUsuario(nombreUsuarioIntroducido)
                val sharedPreferences =
                    this.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)

                val userHasRegisteredWithGoogle =
                    sharedPreferences.getBoolean("hasSignedInWithGoogle", false)

                if (isPremiumUserFromSharedPreferences()) {
                    // The Firestore write is not awaited, so the next screen opens whether or not
                    // it succeeds.
                    guardarDatosFullFirebase(
                        nombreUsuarioIntroducido,
                        obtenerEmailUsuario(),
                        userHasRegisteredWithGoogle
                    )
                }

                startActivity(Intent(this, ActivityForFragments::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    private fun guardarDatosFullFirebase(
        nombre: String,
        emailUsuario: String,
        hasSignedInWithGoogle: Boolean
    ) {
        val userData = hashMapOf(
            "nombre" to nombre.trim(),
            "hasSignedInWithGoogle" to hasSignedInWithGoogle
        )

        // SetOptions.merge writes only these two fields, keeps any other fields already in the
        // document, and creates the document if it is missing.
        db.collection("users").document(emailUsuario)
            .set(userData, SetOptions.merge())
    }

    private fun isPremiumUserFromSharedPreferences(): Boolean {
        val sharedPreferences = this.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("isPremiumUser", false)
    }

    private fun obtenerEmailUsuario(): String {
        val sharedPreferences = this.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        // The non-null default keeps the !! from throwing when no email has been saved.
        return sharedPreferences.getString("email", "")!!
    }

    private fun guardarNombreUsuario(nombreUsuario: String) {
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("nombre", nombreUsuario.trim())
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // later reads in this process see the name immediately.
        editor.apply()
    }

    /**
     * The empty override blocks back navigation from this step.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }


}

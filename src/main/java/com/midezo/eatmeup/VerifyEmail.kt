/*
 * Runs the email verification screen for the signed-in account. On creation it shows the email
 * from the USER_CREDENTIALS preferences and asks the auth service to send a verification email,
 * then wires two buttons. One button resends the email and reports the outcome in a dialog. The
 * other reloads the current user from the server and, only when the email is verified, rewrites
 * the preferences and opens NameRequest.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.midezo.eatmeup.databinding.ActivityVerifyEmailBinding

class VerifyEmail : AppCompatActivity() {

    private lateinit var binding: ActivityVerifyEmailBinding
    /**
     * Set in onCreate before the other methods use it; hasVerifiedItsEmail also assigns it, so
     * that method works even if onCreate has not run.
     */
    private lateinit var auth: FirebaseAuth


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        auth = FirebaseAuth.getInstance()

        // setUserData runs first, so the address is shown before the send request goes out.
        setUserData()
        sendVerificationEmail()
        setListeners()
    }

    private fun sendVerificationEmail() {
        // No listener is attached, so the result of this first send is not reported. onCreate runs
        // again on recreation, for example after rotation, and each run sends another email. With
        // no signed-in user the call is skipped.
        auth.currentUser?.sendEmailVerification()
    }

    private fun setUserData() {
        val email: String = obtenerCorreoSharedPreferences()
        binding.userEmailV.text = email
    }
    private fun obtenerCorreoSharedPreferences(): String {
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        // Returns the empty string when no email key is stored, so the label shows blank text.
        return sharedPreferences.getString("email", "")!!
    }


    private fun setListeners() {
        binding.reenviarEmailV.setOnClickListener {
            // Used only to name the address in the success message; the email goes to the account
            // of currentUser.
            val emailText: String = obtenerCorreoSharedPreferences()
            val user: FirebaseUser? = auth.currentUser
            // With no signed-in user the chain yields null, so nothing is sent and no dialog
            // appears.
            user?.sendEmailVerification()
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        showAlert(
                            "📧✅ Email de verificación reenviado",
                            "Se ha reenviado el email de verificación a $emailText.\n\nComprueba tu bandeja de entrada y tu carpeta de spam."
                        )
                    } else {
                        showAlert(
                            "📧❌ Error al reenviar el email de verificación",
                            "Ha ocurrido un error al reenviar el email de verificación. Error: " + task.exception?.message
                        )
                    }
                }
        }
        binding.alreadyVerifiedV.setOnClickListener {
            val user: FirebaseUser? = auth.currentUser
            // reload fetches fresh account data from the server. Without it, isEmailVerified keeps
            // the value cached at sign-in and stays false after the user clicks the link.
            user?.reload()
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Read again after the reload so the check uses the current user, and the
                        // null test covers a session that has been signed out.
                        val reloadedUser: FirebaseUser? = auth.currentUser
                        if (reloadedUser != null && reloadedUser.isEmailVerified) {
                            val email: String = obtenerCorreoSharedPreferences()
                            val password: String = obtenerPasswordSharedPreferences()
                            storeUserInformationAndGoHome(email, password)
                            // Repeats the transition already applied inside
                            // storeUserInformationAndGoHome after startActivity.
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            showAlert(
                                "📧❌ Error al verificar el email",
                                "El correo electrónico no ha sido verificado.\n\nRevisa tu bandeja de entrada y tu carpeta de spam."
                            )
                        }
                    } else {
                        showAlert(
                            "📧❌ Error al verificar el email",
                            "Ha ocurrido un error al verificar el email. Error: " + task.exception?.message
                        )
                    }
                }
        }
    }

    private fun obtenerPasswordSharedPreferences(): String {
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        // Returns the empty string when no password is stored; the value is only passed on to
        // storeUserInformationAndGoHome, which removes the key.
        return sharedPreferences.getString("password", "")!!
    }


    /**
     * Writes the stored email back, keeps no password, and sets hasSignedInWithGoogle to false to
     * mark an email and password account. This activity is not finished, so Back returns here.
     */
    private fun storeUserInformationAndGoHome(email: String, password: String) {
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("email", email)
        editor.remove("password") // the password stays with the account service only
        editor.putBoolean("hasSignedInWithGoogle", false)
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // write can finish after NameRequest starts.
        editor.apply()

        val intentName = Intent(this, NameRequest::class.java)
        startActivity(intentName)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    /**
     * Reads the cached verification state without a reload, so it can lag behind the server until
     * a reload has run.
     */
    fun hasVerifiedItsEmail(): Boolean {
        auth = FirebaseAuth.getInstance()
        val user: FirebaseUser? = auth.currentUser
        return user != null && user.isEmailVerified
    }

    private fun showAlert(tituloAlerta: String, mensajeAlerta: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(tituloAlerta)
        builder.setMessage(mensajeAlerta)
        // The empty handler means that pressing the button only closes the dialog.
        builder.setPositiveButton("Aceptar") { dialog, which -> }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }
}

/*
 * Runs the last step of email sign-up. onCreate inflates the view binding that every other method
 * reads, wires the sign-up button and turns both consent checkbox labels into links. A tap checks
 * the password against three rules in order, then requires both boxes to be checked, and only then
 * asks Firebase Authentication to create the account with the email from the launching intent. On
 * success the email and a non-Google flag are saved and VerifyEmail is started; on failure the
 * error message appears in a toast.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.firebase.auth.FirebaseAuth
import com.midezo.eatmeup.databinding.ActivityPasswordSignUpBinding

class PasswordSignUp : AppCompatActivity() {
    /**
     * Set in onCreate before setListeners and formatCheckBoxText run, since both read it.
     */
    private lateinit var binding: ActivityPasswordSignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        InternetAvailabilityTask(this).checkInternetConnection(this)

        setListeners()
        formatCheckBoxText()
    }

    private fun setListeners() {
        binding.signUpBtnS.setOnClickListener {
            val password = binding.passIntroducidaS.text.toString()
            // The first failing branch sets the field error and stops, so "Abc1!" gets only the
            // length message, while "abcdefgh" passes the length check but fails the pattern.
            when {
                password.isBlank() -> binding.passIntroducidaS.error = "La contraseña no puede estar en blanco"
                password.length < 8 -> binding.passIntroducidaS.error = "La contraseña debe tener al menos 8 caracteres"
                // Each lookahead demands at least one lowercase letter, uppercase letter, digit
                // and non-word character; underscore counts as a word character, so "Abcdefg_1" is
                // rejected while "Abcdefg!1" passes.
                !password.matches(Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[\\W]).{8,}\$")) ->
                    binding.passIntroducidaS.error = "La contraseña debe contener al menos una letra mayúscula, una minúscula, un número y un símbolo"
                else -> {
                    // Consent is checked only after the password is valid, and each unchecked box
                    // returns early with its own toast.
                    if (!binding.terminosYCondicionesCheck.isChecked) {
                        Toast.makeText(this, "Debes aceptar los Términos y Condiciones", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (!binding.politicaDePrivacidadCheck.isChecked) {
                        Toast.makeText(this, "Debes aceptar la Política de Privacidad", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    val email = intent.getStringExtra("email")
                    val newpass = binding.passIntroducidaS.text.toString()
                    val firebaseAuth = FirebaseAuth.getInstance()
                    // The account is created asynchronously; the listener runs once the call
                    // finishes, and its task holds either success or the exception whose message
                    // is shown.
                    firebaseAuth.createUserWithEmailAndPassword(email!!, newpass).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Saved with apply, so the write happens in the background and does
                            // not hold up the move to VerifyEmail.
                            val credentialsPrefs = getSharedPreferences(
                                "USER_CREDENTIALS", Context.MODE_PRIVATE
                            ).edit()
                            credentialsPrefs.putString("email", email)
                            credentialsPrefs.remove("password") // the password stays with the account service only
                            credentialsPrefs.putBoolean("hasSignedInWithGoogle", false)
                            credentialsPrefs.apply()

                            // This local intent hides the activity's own intent and carries the
                            // email on to verification.
                            val intent = Intent(this, VerifyEmail::class.java)
                            intent.putExtra("email", email)
                            startActivity(intent)
                            // Called right after startActivity so the new screen slides in from
                            // the right.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        } else {
                            Toast.makeText(this, "Error al crear el usuario. Error: ${task.exception?.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun formatCheckBoxText() {
        val checkBox1: CheckBox = findViewById(R.id.terminosYCondicionesCheck)
        val checkBox2: CheckBox = findViewById(R.id.politicaDePrivacidadCheck)
        val text1 = "Acepto los Términos y Condiciones"
        val spannableString1 = SpannableString(text1)


        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink("https://legal-pages.example/condiciones.html")
            }
        }

        // Characters 7 to 33 of the 33-character label are "los Términos y Condiciones", so
        // "Acepto " stays plain while the rest is underlined, green and tappable.
        spannableString1.setSpan(clickableSpan1, 7, 33, 0)
        spannableString1.setSpan(UnderlineSpan(), 7, 33, 0)
        spannableString1.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), 7, 33, 0)

        checkBox1.text = spannableString1
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        checkBox1.movementMethod = LinkMovementMethod.getInstance()

        val text2 = "Acepto la Política de Privacidad"
        val spannableString2 = SpannableString(text2)

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink("https://legal-pages.example/privacidad.html")
            }
        }


        // Here 7 to 32 covers "la Política de Privacidad", which runs to the end of the
        // 32-character label.
        spannableString2.setSpan(clickableSpan2, 7, 32, 0)
        spannableString2.setSpan(UnderlineSpan(), 7, 32, 0)
        spannableString2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), 7, 32, 0)

        checkBox2.text = spannableString2
        checkBox2.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the page in a browser Custom Tab launched from this activity.
     */
    private fun openLink(url: String) {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, Uri.parse(url))
    }
}

/*
 * Robolectric tests for the VerifyEmail screen that password sign-up leads to. signUp fills in the
 * PasswordSignUp screen with a password and both consent boxes, submits it, opens the screen it
 * starts and checks that the shown address is the one signed up. Each test then presses the
 * screen's buttons and checks the next screen, the saved preferences or the alert that appears.
 */
package com.midezo.eatmeup

import android.widget.TextView

import com.google.firebase.auth.FirebaseAuth

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerifyEmailTest : OnboardingScreens() {

    /** Signs [email] up as the app does and opens the VerifyEmail screen it starts. */
    private fun signUp(email: String): VerifyEmail {
        val signUp = start(PasswordSignUp::class.java, email)
        signUp.type(R.id.passIntroducidaS, "Secreta1!")
        signUp.check(R.id.terminosYCondicionesCheck)
        signUp.check(R.id.politicaDePrivacidadCheck)
        signUp.click(R.id.signUpBtnS)
        val screen = open(next(signUp)) as VerifyEmail
        assertEquals(email, screen.findViewById<TextView>(R.id.userEmailV).text.toString())
        return screen
    }

    @Test
    fun verifiedAccountGoesOnToName() {
        val screen = signUp("verificada@example.com")
        // Without this call the account stays unverified, as in the second test, and the press
        // below would show the error alert instead.
        FirebaseAuth.markEmailVerified("verificada@example.com")
        credentials().edit().putString("password", "Secreta1!").commit() // as an older version kept it
        screen.click(R.id.alreadyVerifiedV)
        assertEquals(NameRequest::class.java.name, nextName(screen))
        assertEquals("verificada@example.com", pref("email"))
        // Verifying has to leave the email saved but remove any password kept from before.
        assertNull(pref("password"))
    }

    @Test
    fun unverifiedAccountAndResendShowTheirAlerts() {
        val screen = signUp("sinverificar@example.com")
        // Nothing marks this account verified, so this press shows the error alert.
        screen.click(R.id.alreadyVerifiedV)
        assertEquals("📧❌ Error al verificar el email", alertTitle())
        screen.click(R.id.reenviarEmailV)
        assertEquals("📧✅ Email de verificación reenviado", alertTitle())
        assertTrue(alertMessage()!!.contains("sinverificar@example.com"))
    }
}

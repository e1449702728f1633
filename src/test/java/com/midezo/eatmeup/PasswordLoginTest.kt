/*
 * Tests the login step for an email that already has an account. A verified user gets the profile
 * loaded from the Firestore users document into USER_CREDENTIALS and goes home. An unverified user
 * is sent to VerifyEmail, and bad input shows an error; the password itself is never stored.
 */
package com.midezo.eatmeup

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest : OnboardingScreens() {

    private fun logIn(email: String, password: String) = start(PasswordLogin::class.java, email).apply {
        type(R.id.passIntroducidaL, password)
        click(R.id.signInBtnL)
    }

    /**
     * Every account in these tests uses this one password, so logging in with it succeeds and any
     * other password fails.
     */
    private fun account(email: String) = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secreta1!")

    @Test
    fun verifiedUserStoresProfileFromDatabaseAndGoesHome() {
        account("vuelve@example.com")
        FirebaseAuth.markEmailVerified("vuelve@example.com")
        FirebaseFirestore.getInstance().collection("users").document("vuelve@example.com")
            .set(mapOf("nombre" to "Lucía", "isPremiumUser" to true))
        assertEquals(ActivityForFragments::class.java.name, nextName(logIn("vuelve@example.com", "Secreta1!")))
        assertEquals("vuelve@example.com", pref("email"))
        assertNull(pref("password"))
        assertEquals(true, pref("isPremiumUser"))
        assertEquals("Lucía", pref("nombre"))
    }

    @Test
    fun unverifiedUserGoesToVerifyEmail() {
        account("pendiente@example.com")
        assertEquals(VerifyEmail::class.java.name, nextName(logIn("pendiente@example.com", "Secreta1!")))
        assertEquals("pendiente@example.com", pref("email"))
    }

    @Test
    fun emptyOrWrongPasswordIsRejectedAndForgotPasswordSendsMail() {
        account("olvido@example.com")
        assertEquals("La contraseña no puede estar vacía", logIn("olvido@example.com", "").error(R.id.passIntroducidaL))
        val wrong = logIn("olvido@example.com", "Otra1234!")
        // The wrong-password alert appears only after the sign-in call completes in the
        // background, so the test waits for it.
        TestSupport.idleUntil { alertTitle() != null }
        assertEquals("🔑❌ Error", alertTitle())
        // With the wrong-password screen still open, the forgot-password link sends a reset mail
        // and replaces the alert.
        wrong.click(R.id.forgotPassword)
        assertEquals("📧✅ Email enviado", alertTitle())
    }
}

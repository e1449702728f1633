/*
 * Tests the sign-up step. A strong password with both consent boxes checked creates the account
 * and opens VerifyEmail, storing the email and a false Google flag but never the password. Each
 * failed rule is checked on the same screen: blank, short, missing a character class, or an
 * unchecked box, and none of them may create an account. The links inside the box labels must open
 * the legal pages in a custom tab.
 */
package com.midezo.eatmeup

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox

import com.google.firebase.auth.FirebaseAuth

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordSignUpTest : OnboardingScreens() {

    /**
     * Sets all three inputs on every call, so each submit tests one rule without carrying state
     * over from the one before.
     */
    private fun PasswordSignUp.submit(password: String, terms: Boolean = true, privacy: Boolean = true) {
        type(R.id.passIntroducidaS, password)
        check(R.id.terminosYCondicionesCheck, terms)
        check(R.id.politicaDePrivacidadCheck, privacy)
        click(R.id.signUpBtnS)
    }

    @Test
    fun goodPasswordCreatesAccountAndOpensVerifyEmail() {
        val screen = start(PasswordSignUp::class.java, "alta@example.com")
        screen.submit("Secreta1!")
        assertEquals(VerifyEmail::class.java.name, nextName(screen))
        assertEquals("alta@example.com", pref("email"))
        assertNull(pref("password"))
        assertEquals(false, pref("hasSignedInWithGoogle"))
    }

    @Test
    fun passwordRulesAndCheckboxesEachStopTheSignUpAndLinksOpenCustomTabs() {
        val screen = start(PasswordSignUp::class.java, "reglas@example.com")
        screen.submit("   ")
        assertEquals("La contraseña no puede estar en blanco", screen.error(R.id.passIntroducidaS))
        screen.submit("Ab1!")
        assertEquals("La contraseña debe tener al menos 8 caracteres", screen.error(R.id.passIntroducidaS))
        // Each candidate has at least 8 characters and lacks exactly one of upper case, lower
        // case, digit or symbol, so only the character-class rule can reject it.
        for (weak in listOf("secreta1!", "SECRETA1!", "Secretas!", "Secreta12")) {
            screen.submit(weak)
            assertEquals(weak, "La contraseña debe contener al menos una letra mayúscula, una minúscula, un número y un símbolo", screen.error(R.id.passIntroducidaS))
        }
        screen.submit("Secreta1!", terms = false)
        assertEquals("Debes aceptar los Términos y Condiciones", ShadowToast.getTextOfLatestToast())
        screen.submit("Secreta1!", privacy = false)
        assertEquals("Debes aceptar la Política de Privacidad", ShadowToast.getTextOfLatestToast())
        // An empty list of sign-in methods proves that none of the rejected submits created the
        // account.
        assertEquals(emptyList<String>(), FirebaseAuth.getInstance().fetchSignInMethodsForEmail("reglas@example.com").result.signInMethods)
        for ((box, page) in listOf(R.id.terminosYCondicionesCheck to "condiciones", R.id.politicaDePrivacidadCheck to "privacidad")) {
            val check = screen.findViewById<CheckBox>(box)
            (check.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java).single().onClick(check) }
            assertCustomTab(screen, "https://legal-pages.example/$page.html")
        }
    }

    @Test
    fun takenEmailGivesErrorToast() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ocupada@example.com", "Secreta1!")
        val screen = start(PasswordSignUp::class.java, "ocupada@example.com")
        screen.submit("Secreta1!")
        assertEquals("Error al crear el usuario. Error: An account already exists for ocupada@example.com.", ShadowToast.getTextOfLatestToast())
    }
}

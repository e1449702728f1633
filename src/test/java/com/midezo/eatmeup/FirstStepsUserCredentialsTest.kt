/*
 * Tests the email step of onboarding using the OnboardingScreens helpers. submit opens
 * FirstStepsUserCredentials, types an email and presses next. Tests then read the started intent,
 * the field error or the alert shown.
 */
package com.midezo.eatmeup

import com.google.firebase.auth.FirebaseAuth

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstStepsUserCredentialsTest : OnboardingScreens() {

    private fun submit(email: String) = start(FirstStepsUserCredentials::class.java).apply {
        type(R.id.emailIntroducidoFSL, email)
        click(R.id.siguienteBtnFSL)
    }

    @Test
    fun newEmailOpensSignUpAndRegisteredOneLogin() {
        // Registers one address first, so the same submit must route a new address to
        // PasswordSignUp and the known one to PasswordLogin. Both intents carry the email along.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("registrada@example.com", "Secreta1!")
        for ((email, screen) in listOf("nueva@example.com" to PasswordSignUp::class, "registrada@example.com" to PasswordLogin::class)) {
            val intent = next(submit(email))
            assertEquals(screen.java.name, intent.component?.className)
            assertEquals(email, intent.getStringExtra("email"))
        }
    }

    @Test
    fun failedCheckShowsTheErrorAndStays() {
        // Switching the network flag off makes the account check fail. finally switches it back so
        // later tests are not left offline.
        FirebaseAuth.networkAvailable = false
        try {
            val screen = submit("sinred@example.com")
            // The failure arrives asynchronously, so the test waits until an alert is up.
            TestSupport.idleUntil { alertTitle() != null }
            // The message is the error text after "Error: ", then a blank line and a contact line.
            assertEquals("Error: A network error has occurred.\n\nContacta con nosotros para obtener asistencia.", alertMessage())
            // On failure the screen stays: no activity is started.
            assertNull(shadowOf(screen).nextStartedActivity)
        } finally {
            FirebaseAuth.networkAvailable = true
        }
    }

    @Test
    fun badEmailsGiveFieldErrorsAndHelpOpensCustomTab() {
        // An empty address and a malformed one give different errors on the same field.
        assertEquals("El correo electrónico no puede estar vacío", submit("").error(R.id.emailIntroducidoFSL))
        val screen = submit("no-es-un-correo")
        assertEquals("El correo electrónico no es válido. Inténtalo de nuevo.", screen.error(R.id.emailIntroducidoFSL))
        // The help link opens as a Custom Tab, not as a screen of the app.
        screen.click(R.id.needHelpFSL)
        assertCustomTab(screen, "https://www.help-portal.example")
    }
}

/*
 * Tests the Google sign-in path from the email step. googleSignIn taps the Google image, accepts
 * the account-merge alert, and checks that the sign-in hub was started for a result. It then hands
 * the given intent back as that activity's answer. Tests check what lands in USER_CREDENTIALS and
 * the users document, which screen opens next, and the alerts shown on failure.
 */
package com.midezo.eatmeup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest : OnboardingScreens() {

    /** Accepts the merge alert and delivers [result] as Google Play services would. */
    private fun googleSignIn(result: Intent, resultCode: Int = Activity.RESULT_OK) = start(FirstStepsUserCredentials::class.java).apply {
        click(R.id.googlePicFSL)
        assertEquals("‼️ Fusión de cuentas", alertTitle())
        // The hub is started only after the merge alert is accepted, which the next assertion
        // checks.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(SignInHubActivity::class.java.name, nextName(this))
        // Replays the started request with resultCode and the result intent, as the activity would
        // receive them on return.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, resultCode, result)
        TestSupport.idle()
    }

    /**
     * The tokenId entry is written into the account's JSON only when token is non-null, so a test
     * can build an account without one.
     */
    private fun account(email: String, token: String?) = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
        """{"email":"$email","displayName":"Ana Pérez","photoUrl":"http://127.0.0.1/ana.png",${token?.let { "\"tokenId\":\"$it\"," } ?: ""}""" +
            """"expirationTime":"4102444800","grantedScopes":[],"obfuscatedIdentifier":"x"}"""))

    @Test
    fun googleProfileIsStoredAndTermsLeadHome() {
        // A first-time Google user goes to the terms screen, not straight home.
        val terms = open(next(googleSignIn(account("gnueva@example.com", "token-nueva"))))
        assertEquals(AcceptTOSAndPrivacyFromGoogle::class.java, terms.javaClass)
        // The Google profile is stored locally, with the Google flag set and premium false for a
        // new user.
        assertEquals("gnueva@example.com", pref("email"))
        assertEquals("Ana Pérez", pref("nombre"))
        assertEquals("http://127.0.0.1/ana.png", pref("photourl"))
        assertEquals(true, pref("hasSignedInWithGoogle"))
        assertEquals(false, pref("isPremiumUser"))
        // The terms screen refuses twice, naming the terms box and then the privacy box; only the
        // third press opens the host.
        terms.click(R.id.continuarBtnATAPFG)
        assertEquals("Debes aceptar los Términos y Condiciones", ShadowToast.getTextOfLatestToast())
        terms.check(R.id.tosATAPFG)
        terms.click(R.id.continuarBtnATAPFG)
        assertEquals("Debes aceptar la Política de Privacidad", ShadowToast.getTextOfLatestToast())
        terms.check(R.id.privacyPolicyCheckATAPFG)
        terms.click(R.id.continuarBtnATAPFG)
        assertEquals(ActivityForFragments::class.java.name, nextName(terms))
    }

    @Test
    fun returningPremiumUserIsLookedUpAndWritten() {
        // Signing in with the same token beforehand makes this a returning account, so the premium
        // flag in its document is read back into preferences.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-premium", null))
        val doc = FirebaseFirestore.getInstance().collection("users").document("gpremium@example.com")
        doc.set(mapOf("isPremiumUser" to true))
        next(googleSignIn(account("gpremium@example.com", "token-premium")))
        assertEquals(true, pref("isPremiumUser"))
        // The sign-in also writes the Google display name into the document.
        assertEquals("Ana Pérez", doc.get().result.getString("nombre"))
    }

    @Test
    fun returningUserWhoseLookupFailsSeesTheErrorAndIsNotStored() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-sinred", null))
        // With the database offline the lookup fails. The test waits for the error alert and
        // checks that nothing was stored or opened; enableNetwork in finally restores the database
        // for later tests.
        FirebaseFirestore.getInstance().disableNetwork()
        try {
            val screen = googleSignIn(account("gsinred@example.com", "token-sinred"))
            TestSupport.idleUntil { alertMessage()?.startsWith("Error: Failed to get document") == true }
            assertNull(pref("email"))
            assertNull(shadowOf(screen).nextStartedActivity)
        } finally {
            FirebaseFirestore.getInstance().enableNetwork()
        }
    }

    @Test
    fun failedSignInsShowTheAlert() {
        // A cancelled result carries a status whose code is echoed at the start of the alert
        // message.
        googleSignIn(Intent().putExtra("googleSignInStatus", Status(12501)), Activity.RESULT_CANCELED)
        assertEquals("Alerta", alertTitle())
        assertTrue(alertMessage()!!.startsWith("Error: 12501"))
        // An account without tokenId ends in the no-id-token error, shown in the same alert.
        googleSignIn(account("gsintoken@example.com", null))
        assertTrue(alertMessage()!!.startsWith("Error: The credential has no id token."))
    }
}

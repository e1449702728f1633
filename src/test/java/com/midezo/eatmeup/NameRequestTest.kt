/*
 * Tests the last onboarding step, where the user types a name. The name is trimmed before it is
 * stored in USER_CREDENTIALS, and an empty one is refused with a field error. For a premium user
 * the name is also written to the Firestore users document keyed by email, along with the premium
 * and Google sign-in flags.
 */
package com.midezo.eatmeup

import com.google.firebase.firestore.FirebaseFirestore

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NameRequestTest : OnboardingScreens() {

    private fun finish(name: String) = start(NameRequest::class.java).apply {
        type(R.id.nombreUsuarioIntroducido, name)
        click(R.id.finalizar)
    }

    @Test
    fun trimmedNameIsStoredAndHomeOpens() {
        assertEquals(ActivityForFragments::class.java.name, nextName(finish("  Ana  ")))
        assertEquals("Ana", pref("nombre"))
    }

    @Test
    fun emptyNameIsRejectedAndPremiumNameGoesToDatabase() {
        assertEquals("El nombre no puede estar vacío", finish("").error(R.id.nombreUsuarioIntroducido))
        val doc = FirebaseFirestore.getInstance().collection("users").document("premium@example.com")
        doc.set(mapOf("isPremiumUser" to true))
        credentials().edit().putString("email", "premium@example.com").putBoolean("isPremiumUser", true).commit()
        // Waiting for the next screen lets the database write run before the document is read
        // back.
        next(finish(" Bea "))
        val stored = doc.get().result
        assertEquals("Bea", stored.getString("nombre"))
        assertEquals(true, stored.getBoolean("isPremiumUser"))
        assertEquals(false, stored.getBoolean("hasSignedInWithGoogle"))
    }
}

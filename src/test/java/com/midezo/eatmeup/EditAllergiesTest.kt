/*
 * Tests EditAllergies for a premium user, whose allergies are kept both in the ALERGIAS_USUARIO
 * preferences and in the alergias list of the user's document in the users collection. Each test
 * seeds those stores and opens the screen from the user area. It then reads the labels of the
 * ticked switches, leaves the screen, and compares both stores.
 */
package com.midezo.eatmeup

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat

import com.midezo.eatmeup.UserScreens.creds
import com.midezo.eatmeup.UserScreens.doc
import com.midezo.eatmeup.UserScreens.fields
import com.midezo.eatmeup.UserScreens.openFromUserArea
import com.midezo.eatmeup.UserScreens.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditAllergiesTest {

    @Before
    fun setUp() {
        TestSupport.online()
    }

    /**
     * Sets the premium flag and email in USER_CREDENTIALS and seeds the document under that email.
     * The tests use premium as the case where the document is read and written.
     */
    private fun premiumUser(email: String, stored: List<String>) {
        creds().edit().putString("email", email).putBoolean("isPremiumUser", true).commit()
        doc("users", email).set(mapOf("alergias" to stored))
    }

    private fun open() = openFromUserArea(EditAllergies::class.java) { it.editAllergies }

    /**
     * Casts every child of todasLasAlergias to SwitchCompat, so another kind of child would throw.
     * The result holds switch labels, not ids.
     */
    private fun checked(screen: EditAllergies): Set<String> {
        val all = screen.findViewById<ViewGroup>(R.id.todasLasAlergias)
        return (0 until all.childCount).map { all.getChildAt(it) as SwitchCompat }
            .filter { it.isChecked }.map { it.text.toString() }.toSet()
    }

    /**
     * Null when the key was never written, which tells "not saved" apart from an empty set.
     */
    private fun saved() = prefs("ALERGIAS_USUARIO").getStringSet("ALERGIAS", null)

    private fun inDocument(email: String) = (fields("users", email)["alergias"] as List<*>).toSet()

    @Test
    fun glutenChecksItsGrainsAndLeavingSavesTheChanges() {
        premiumUser("gluten@user.test", emptyList())
        val screen = open()
        // One click on Gluten also ticks the three grain switches, so four labels are expected.
        screen.findViewById<SwitchCompat>(R.id.Gluten).performClick()
        val gluten = setOf("Gluten", "Trigo", "Centeno", "Cebada")
        assertEquals(gluten, checked(screen))
        // Leaving is what saves. The document write is asynchronous, so idle runs before the
        // stores are read.
        screen.findViewById<View>(R.id.backArrow).performClick()
        TestSupport.idle()
        assertTrue(screen.isFinishing)
        assertEquals(gluten, saved())
        assertEquals(gluten, inDocument("gluten@user.test"))
    }

    @Test
    fun savedAllergiesComeBackAndLeavingUnchangedWritesNothing() {
        premiumUser("saved@user.test", listOf("Soja"))
        // Local preferences win over the document: the switches show Leche and Huevo, not the
        // document's Soja.
        prefs("ALERGIAS_USUARIO").edit().putStringSet("ALERGIAS", setOf("Leche", "Huevo")).commit()
        val screen = open()
        assertEquals(setOf("Leche", "Huevo"), checked(screen))
        screen.onBackPressed()
        TestSupport.idle()
        assertTrue(screen.isFinishing)
        // Leaving with no change writes nothing, so the document keeps Soja although the
        // preferences disagree.
        assertEquals(setOf("Soja"), inDocument("saved@user.test"))
    }

    @Test
    fun aPremiumUserWithNoneStoredGetsThemFromTheDocument() {
        premiumUser("cloud@user.test", listOf("Huevo", "Soja"))
        val screen = open()
        // With nothing stored locally, the list comes from the document read, which is
        // asynchronous; idle lets it land before the switches are checked.
        TestSupport.idle()
        assertEquals(setOf("Huevo", "Soja"), checked(screen))
        // The fetched list is also copied into the local preferences.
        assertEquals(setOf("Huevo", "Soja"), saved())
        // Unticking Soja and leaving rewrites both stores with Huevo alone.
        screen.findViewById<SwitchCompat>(R.id.Soja).performClick()
        screen.onBackPressed()
        TestSupport.idle()
        assertEquals(setOf("Huevo"), saved())
        assertEquals(setOf("Huevo"), inDocument("cloud@user.test"))
    }
}

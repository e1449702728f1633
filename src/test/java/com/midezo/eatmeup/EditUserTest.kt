/*
 * Tests the profile-editing screen against real auth accounts. openAs creates an account with a
 * known password, fills USER_CREDENTIALS and opens EditUser from the user area. Tests then edit
 * fields, press save, and check the password by signing in again, along with the name in
 * preferences and in the users document. The remaining cases cover the password rules, the locked
 * fields for Google accounts, and account deletion behind a confirmation dialog.
 */
package com.midezo.eatmeup

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView

import com.google.firebase.auth.FirebaseAuth

import com.midezo.eatmeup.UserScreens.creds
import com.midezo.eatmeup.UserScreens.doc
import com.midezo.eatmeup.UserScreens.fields
import com.midezo.eatmeup.UserScreens.openFromUserArea
import com.midezo.eatmeup.UserScreens.prefs
import com.midezo.eatmeup.UserScreens.userFiles

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditUserTest {

    @Before
    fun setUp() {
        TestSupport.online()
        TestSupport.picasso()
    }

    /** Signs [email] up with the password Old-pass1 and opens EditUser from the user area. */
    private fun openAs(email: String, premium: Boolean, google: Boolean = false): EditUser {
        // The account must exist before the screen opens, so signsIn can later tell whether the
        // password changed.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Old-pass1")
        creds().edit().putString("email", email).putString("nombre", "Ana")
            .putBoolean("isPremiumUser", premium).putBoolean("hasSignedInWithGoogle", google).commit()
        return openFromUserArea(EditUser::class.java) { it.userProfilePic }
    }

    private fun EditUser.tv(id: Int) = findViewById<TextView>(id)

    /**
     * Idles after the click so the asynchronous auth and document writes have finished before any
     * assertion.
     */
    private fun EditUser.save() = tv(R.id.guardarBtn).performClick().also { TestSupport.idle() }

    /**
     * Reads isSuccessful at once without waiting, so the test expects the returned task to be
     * finished already.
     */
    private fun signsIn(email: String, password: String) =
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).isSuccessful

    @Test
    fun savesAGoodPasswordAndTheName() {
        doc("users", "edit@user.test").set(mapOf("nombre" to "Ana"))
        val edit = openAs("edit@user.test", premium = true)
        assertEquals("edit@user.test", edit.tv(R.id.emailGuardado).text.toString())
        assertEquals("Ana", edit.tv(R.id.nombreguardado).text.toString())
        // The password field starts blank rather than showing the current password.
        assertEquals("", edit.tv(R.id.passGuardada).text.toString())
        edit.tv(R.id.nombreguardado).text = "Ana Gil"
        edit.save() // an empty password field keeps the password
        // A blank field raises no error, and the old password still signs in.
        assertNull(edit.tv(R.id.passGuardada).error)
        assertTrue(signsIn("edit@user.test", "Old-pass1"))
        edit.tv(R.id.passGuardada).text = "New-pass2!"
        edit.save()
        // After a password change, no password is kept in USER_CREDENTIALS.
        assertNull(creds().getString("password", null))
        assertEquals("Ana Gil", creds().getString("nombre", null))
        assertTrue(signsIn("edit@user.test", "New-pass2!"))
        assertEquals("Ana Gil", fields("users", "edit@user.test").getString("nombre"))
        // someFields shows the success text once the save has gone through.
        assertEquals("Datos actualizados correctamente", edit.tv(R.id.someFields).text.toString())
    }

    @Test
    fun aPasswordBreakingARuleShowsThatRule() {
        val edit = openAs("rules@user.test", premium = false)
        val pass = edit.tv(R.id.passGuardada)
        // Each bad value is tried in turn on the same screen, and the error names the first rule
        // it breaks. A lone space counts as blank. Ab1!x has all four character kinds but only 5
        // characters, so it gets the length message. abcdefg1! is long enough but has no uppercase
        // letter, so it gets the mixed-characters message.
        mapOf(
            " " to "La contraseña no puede estar en blanco",
            "Ab1!x" to "La contraseña debe tener al menos 8 caracteres",
            "abcdefg1!" to "La contraseña debe contener al menos una letra mayúscula, " +
                "una minúscula, un número y un símbolo",
        ).forEach { (bad, error) ->
            pass.text = bad
            edit.save()
            // The bad value is the assertion message, so a failure says which input broke.
            assertEquals(bad, error, pass.error?.toString())
        }
        // None of the rejected values reached auth: the old password still works.
        assertTrue(signsIn("rules@user.test", "Old-pass1"))
    }

    @Test
    fun aGoogleUserCannotChangeEmailOrPassword() {
        val edit = openAs("google@user.test", premium = false, google = true)
        // For a Google account, email and password are disabled, and saving then raises no
        // password error.
        assertFalse(edit.tv(R.id.emailGuardado).isEnabled)
        assertFalse(edit.tv(R.id.passGuardada).isEnabled)
        edit.save()
        assertNull(edit.tv(R.id.passGuardada).error)
    }

    @Test
    fun deletingGivesTheCodeBackAndRemovesTheAccount() {
        // Seeds a used promotional code at 4 usages and one key in every user preference file, so
        // the deletion can be shown to return the code and empty them all.
        doc("users", "delete@user.test").set(mapOf("usedPromotionalCode" to "DEL-1"))
        doc("promotional_codes", "DEL-1").set(mapOf("usages" to 4))
        userFiles.forEach { prefs(it).edit().putString("k", "v").commit() }
        val edit = openAs("delete@user.test", premium = true)
        edit.tv(R.id.deleteAccount).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("¿Estás seguro de que quieres eliminar tu cuenta?", shadowOf(dialog).title)
        // Cancelling must change nothing: the document stays and no activity is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestSupport.idle()
        assertTrue(fields("users", "delete@user.test").exists())
        assertNull(shadowOf(edit).nextStartedActivity)

        edit.tv(R.id.deleteAccount).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        // Confirming gives the code back, taking usages from 4 to 5.
        assertEquals(5L, fields("promotional_codes", "DEL-1").getLong("usages"))
        assertFalse(fields("users", "delete@user.test").exists())
        // After deletion the session is gone, the old password no longer signs in, and every file
        // in userFiles is empty. The app returns to InitialExplanation.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(signsIn("delete@user.test", "Old-pass1"))
        userFiles.forEach { assertTrue(it, prefs(it).all.isEmpty()) }
        assertEquals(InitialExplanation::class.java.name, shadowOf(edit).nextStartedActivity.component?.className)
    }
}

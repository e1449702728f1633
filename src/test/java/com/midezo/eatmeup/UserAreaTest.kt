/*
 * Tests the user's area screen. UserScreens holds helpers also used by the screens opened from it:
 * they read and write the three preference files and Firestore documents, and open UserArea with
 * the name and photo extras that home passes. The tests cover the name, plan and photo display,
 * logging out, the focus behaviour of the code field, and redeeming codes against the
 * promotional_codes collection, where each document's usages field counts the uses left.
 */
package com.midezo.eatmeup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View

import androidx.test.platform.app.InstrumentationRegistry

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.midezo.eatmeup.databinding.ActivityUserAreaBinding

import com.midezo.eatmeup.UserScreens.creds
import com.midezo.eatmeup.UserScreens.doc
import com.midezo.eatmeup.UserScreens.fields
import com.midezo.eatmeup.UserScreens.prefs
import com.midezo.eatmeup.UserScreens.userArea
import com.midezo.eatmeup.UserScreens.userFiles

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared by the tests of the user's screens. */
object UserScreens {
    /**
     * Every preference file a logged-in user fills, all of which logging out must empty.
     */
    val userFiles = listOf("USER_CREDENTIALS", "ALERGIAS_USUARIO", "HISTORIAL_PRODUCTOS")

    fun creds() = prefs("USER_CREDENTIALS")

    fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun doc(collection: String, id: String) = FirebaseFirestore.getInstance().collection(collection).document(id)

    /**
     * Task.getResult throws while the task is unfinished, so this relies on the document read
     * having completed by the time it is called.
     */
    fun fields(collection: String, id: String) = doc(collection, id).get().result

    /** Opens UserArea as home does. */
    fun userArea(name: String = "", photo: String = ""): UserArea {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserArea::class.java)
        intent.putExtra("nombre", name).putExtra("photourl", photo)
        return Robolectric.buildActivity(UserArea::class.java, intent).setup().get()
    }

    /** Opens the screen that [link] of UserArea starts, from the started intent. */
    fun <T : Activity> openFromUserArea(screen: Class<T>, link: (ActivityUserAreaBinding) -> View): T {
        val area = userArea()
        link(area.binding).performClick()
        val intent = shadowOf(area).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }
}

@RunWith(RobolectricTestRunner::class)
class UserAreaTest {

    @Before
    fun setUp() {
        TestSupport.online()
        TestSupport.picasso()
    }

    @Test
    fun showsNamePhotoAndPremiumPlan() {
        creds().edit().putBoolean("isPremiumUser", true).commit()
        // A drawable resource URI, so Picasso can load the photo without a network.
        val photo = "android.resource://com.midezo.eatmeup/${R.drawable.eatmeup_gold_redimensionado}"
        val area = userArea("Ana Ruiz", photo)
        // Kept so the test can tell when Picasso has swapped the placeholder for the loaded photo.
        val placeholder = area.binding.userProfilePic.drawable
        assertEquals("Ana Ruiz", area.binding.userName.text.toString())
        // A premium user has no code to redeem, so the redeem layout is hidden.
        assertEquals(View.GONE, area.binding.redeemCodeLayout.visibility)
        assertEquals("EatMe Up! Premium", area.binding.currentPlanTitle.text.toString())
        // Picasso batches its results for 200 ms of the clock, which stands still unless moved
        TestSupport.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            area.binding.userProfilePic.drawable !== placeholder
        }
    }

    @Test
    fun logOutClearsEverythingAndOpensTheExplanation() {
        // A dummy key in each file shows that logging out clears whole files and not just known
        // keys.
        userFiles.forEach { prefs(it).edit().putString("k", "v").commit() }
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("salir@user.test", "Secreta1!")
        val area = userArea()
        area.binding.logOut.performClick()
        userFiles.forEach { assertTrue(it, prefs(it).all.isEmpty()) }
        assertNull(FirebaseAuth.getInstance().currentUser)
        val next = shadowOf(area).nextStartedActivity
        assertEquals(InitialExplanation::class.java.name, next.component?.className)
        // The clear-task flag means the explanation screen starts with nothing left below it to go
        // back to.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun focusingTheCodeHidesTheTwoTexts() {
        // A phone is in touch mode, where no field takes the focus on its own
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val b = userArea().binding
        assertEquals(View.VISIBLE, b.licencias.visibility)
        // Focusing the code field hides both the licences and OpenFoodFacts links, and clearing
        // the focus brings them back.
        b.promotionalCode.requestFocus()
        assertEquals(View.GONE, b.licencias.visibility)
        assertEquals(View.GONE, b.openFoodFacts.visibility)
        b.promotionalCode.clearFocus()
        assertEquals(View.VISIBLE, b.openFoodFacts.visibility)
    }

    private fun redeem(area: UserArea, code: String) {
        area.binding.promotionalCode.setText(code)
        // Idling after the click lets the redeem's database reads and writes run before the
        // checks.
        area.binding.redeemBtn.performClick().also { TestSupport.idle() }
    }

    @Test
    fun redeemingACodeWithUsesLeftMakesThePremiumUser() {
        // With three uses left, a redeem must count one down to 2 and record the code both locally
        // and in the user's document.
        doc("promotional_codes", "SPRING-7").set(mapOf("usages" to 3))
        creds().edit().putString("email", "redeem@user.test").putString("nombre", "Eva").commit()
        val area = userArea("Eva")
        redeem(area, "SPRING-7")
        assertEquals("Plan actualizado correctamente", ShadowToast.getTextOfLatestToast())
        assertTrue(creds().getBoolean("isPremiumUser", false))
        assertEquals("SPRING-7", creds().getString("usedPromotionalCode", null))
        val user = fields("users", "redeem@user.test")
        assertEquals(true, user.getBoolean("isPremiumUser"))
        assertEquals("SPRING-7", user.getString("usedPromotionalCode"))
        assertEquals(2L, fields("promotional_codes", "SPRING-7").getLong("usages"))
        assertEquals(View.GONE, area.binding.redeemCodeLayout.visibility)
    }

    @Test
    fun emptyUnknownOrUsedUpCodeIsRefused() {
        doc("promotional_codes", "USED-UP").set(mapOf("usages" to 0))
        creds().edit().putString("email", "refused@user.test").commit()
        val area = userArea()
        // An empty code, an unknown one, one with no uses left and one containing a slash, which
        // is not a valid document id, must each get the same refusal and an emptied field.
        for (code in listOf("", "NO-SUCH-CODE", "USED-UP", "a/b")) {
            // Resetting first makes sure each toast checked comes from this code and not from the
            // previous one.
            ShadowToast.reset()
            redeem(area, code)
            val refused = "El código introducido no existe, no es válido o no quedan más usos restantes"
            assertEquals(code, refused, ShadowToast.getTextOfLatestToast())
            assertEquals("", area.binding.promotionalCode.text.toString())
        }
        assertFalse(creds().getBoolean("isPremiumUser", false))
        // A refused code's usages must stay at 0 and never go negative.
        assertEquals(0L, fields("promotional_codes", "USED-UP").getLong("usages"))
    }
}

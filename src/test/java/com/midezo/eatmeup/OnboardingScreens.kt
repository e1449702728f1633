/*
 * Base class for the onboarding tests. It turns the network probe on before each test, starts
 * screens with an optional email extra, fills fields and clicks through them. It then reads back
 * what the app left behind: stored credentials, field errors, dialogs or the next activity it
 * launched. Clicks idle the main looper at once, while next polls until a started activity shows
 * up, because some screens launch theirs only after background work.
 */
package com.midezo.eatmeup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps shared by the onboarding screens' tests. */
abstract class OnboardingScreens {
    @Before
    fun online() = TestSupport.online()

    /**
     * The file the onboarding screens write the user's email, name and flags to; pref reads one
     * key from it and gives null when the key is absent.
     */
    fun credentials() = RuntimeEnvironment.getApplication().getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)

    fun pref(key: String) = credentials().all[key]

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * A null email is still put into the intent, as a null extra.
     */
    fun <T : Activity> start(screen: Class<T>, email: String? = null): T =
        Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("email", email)).setup().get()

    /** The next screen [from] starts, once the app's listeners and background work have run. */
    fun next(from: Activity): Intent {
        TestSupport.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    fun nextName(from: Activity) = next(from).component?.className

    /**
     * Consumes the next started intent and checks that it is a view of exactly this URL.
     */
    fun assertCustomTab(from: Activity, url: String) = shadowOf(from).nextStartedActivity.run {
        assertEquals(Intent.ACTION_VIEW, action)
        assertEquals(Uri.parse(url), data)
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { TestSupport.idle() }

    fun Activity.check(id: Int, checked: Boolean = true) { findViewById<CheckBox>(id).isChecked = checked }

    fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()

    fun alert() = ShadowDialog.getLatestDialog() as AlertDialog?

    fun alertTitle() = alert()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    fun alertMessage() = alert()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

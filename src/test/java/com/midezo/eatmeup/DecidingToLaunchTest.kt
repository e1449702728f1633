/*
 * Checks the launcher's routing by building DecidingToLaunch and reading the class of the activity
 * it started: once with no stored email, and once with one.
 */
package com.midezo.eatmeup

import android.content.Context

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DecidingToLaunchTest {

    private fun nextScreen(): String? {
        val launcher = Robolectric.setupActivity(DecidingToLaunch::class.java)
        // The launcher finishes inside onCreate, so the started intent is the only trace of its
        // choice.
        return shadowOf(launcher).nextStartedActivity.component?.className
    }

    @Test
    fun newUserIsShownTheExplanation() {
        // Relies on USER_CREDENTIALS being empty here, as Robolectric gives each test fresh
        // preferences.
        assertEquals(InitialExplanation::class.java.name, nextScreen())
    }

    @Test
    fun signedInUserGoesHome() {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
            .edit().putString("email", "ana@example.com").commit()
        assertEquals(ActivityForFragments::class.java.name, nextScreen())
    }
}

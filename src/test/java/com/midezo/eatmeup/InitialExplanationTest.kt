/*
 * Checks the welcome screen under Robolectric: the system back press must leave it open, and its
 * start button must launch the email-and-password step as the next activity.
 */
package com.midezo.eatmeup

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InitialExplanationTest : OnboardingScreens() {

    @Test
    fun startButtonOpensEmailStepAndBackDoesNothing() {
        val screen = start(InitialExplanation::class.java)
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertFalse(screen.isFinishing)
        screen.click(R.id.comenzarBtn)
        assertEquals(FirstStepsUserCredentials::class.java.name, nextName(screen))
    }
}

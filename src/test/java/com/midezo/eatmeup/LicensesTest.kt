/*
 * Opens Licenses the way UserArea does and checks its text, then checks that both the arrow and
 * the system back press close it. Each close is tested on its own fresh screen because the first
 * one is already finishing.
 */
package com.midezo.eatmeup

import android.view.View
import android.widget.TextView

import com.midezo.eatmeup.UserScreens.openFromUserArea

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicensesTest {

    @Before
    fun setUp() {
        TestSupport.online()
    }

    private fun open() = openFromUserArea(Licenses::class.java) { it.licencias }

    @Test
    fun showsTheLicencesAndTheArrowAndBackCloseIt() {
        val screen = open()
        val text = screen.findViewById<TextView>(R.id.licenciasText).text.toString()
        assertTrue(text, text.startsWith("EatMe Up! usa estas bibliotecas de código abierto"))
        screen.findViewById<View>(R.id.backArrow).performClick()
        assertTrue(screen.isFinishing)
        val other = open()
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }
}

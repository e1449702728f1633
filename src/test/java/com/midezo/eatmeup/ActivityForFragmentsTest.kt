/*
 * Robolectric tests of the fragment host. Each builds the activity with a chosen venimosDe extra
 * and checks which fragment class sits in frame_layout, first right after setup and then after
 * bottom-bar taps.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.view.View

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityForFragmentsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.online()
        TestSupport.picasso()
        // A stored nombre keeps the home fragment from starting NameRequest, which
        // HomeScreenFragmentTest shows happens when no name is saved.
        app.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE).edit().putString("nombre", "Ana").commit()
    }

    private fun open(venimosDe: String?) = Robolectric.buildActivity(
        ActivityForFragments::class.java, Intent(app, ActivityForFragments::class.java).putExtra("venimosDe", venimosDe)
    ).setup().get()

    /**
     * Gives null when the frame holds no fragment, so a missing screen fails the equality check
     * rather than throwing.
     */
    private fun shown(activity: ActivityForFragments) =
        activity.supportFragmentManager.findFragmentById(R.id.frame_layout)?.javaClass

    @Test
    fun bottomBarSwitchesScreens() {
        val activity = open(null)
        assertEquals(HomeScreenFragment::class.java, shown(activity))
        for ((item, screen) in listOf(R.id.scan to ScanFragment::class.java,
                R.id.history to HistoryFragment::class.java, R.id.home to HomeScreenFragment::class.java)) {
            // Clicking the item's view goes through the bar's own selection listener. The replace
            // is committed asynchronously, hence the idle before the check.
            activity.findViewById<View>(item).performClick()
            TestSupport.idle()
            assertEquals(screen, shown(activity))
        }
    }

    @Test
    fun venimosDePicksTheFirstScreen() {
        assertEquals(HistoryFragment::class.java, shown(open("historial")))
        assertEquals(ScanFragment::class.java, shown(open("escaneo")))
        // Any value other than historial or escaneo, here inicio, falls back to the home.
        assertEquals(HomeScreenFragment::class.java, shown(open("inicio")))
    }
}

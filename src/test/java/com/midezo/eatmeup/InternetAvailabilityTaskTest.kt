/*
 * Drives NameRequest through its blocking no-internet dialog in two ways: once with Android
 * reporting no active network, and once with the connection probe aimed at a closed port.
 * assertBlocking holds the rules every such dialog must keep: it is shown, it cannot be cancelled
 * and it carries the no-internet title. Retry must build a fresh dialog rather than reuse the old
 * one, and Close must finish the activity.
 */
package com.midezo.eatmeup

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InternetAvailabilityTaskTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Null when no dialog has been shown yet, so callers can poll it inside idleUntil.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun assertBlocking(dialog: AlertDialog) {
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(app.getString(R.string.no_internet_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun withNoNetworkTheDialogShowsAtOnceAndCloseFinishesTheApp() {
        // With no active network the check fails at once, so the dialog exists right after setup
        // without any waiting.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(NameRequest::class.java).setup().get()
        val first = dialog()!!
        assertBlocking(first)
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        val second = dialog()!!
        assertNotSame(first, second)
        assertBlocking(second)
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestSupport.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aProbeThatCannotConnectShowsTheDialogAndRetryProbesAgain() {
        TestSupport.offline()
        Robolectric.buildActivity(NameRequest::class.java).setup()
        // The probe runs in the background, so the dialog appears only after the main looper is
        // idled until it shows.
        TestSupport.idleUntil { dialog()?.isShowing == true }
        val first = dialog()!!
        assertBlocking(first)
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idleUntil { dialog() !== first && dialog()?.isShowing == true }
        assertBlocking(dialog()!!)
    }
}

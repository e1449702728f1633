/*
 * Builds DecidingToLaunch, then builds whichever activity it started using that same intent. It
 * idles the main looper and walks the window's views depth first, printing the screen's class name
 * and each visible, non-blank text.
 */
package com.midezo.eatmeup

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here, and prints the screen that opened with its
 * visible texts: `mvn -q test -Dtest=StartApp`. Not a test: surefire's patterns leave it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // What the phone's system does at start: create the providers of the manifest; and a
        // network: the connection probe finds a listener on this machine.
        TestSupport.picasso()
        TestSupport.online()
        val launcher = Robolectric.buildActivity(DecidingToLaunch::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<Activity>
        // Passing the started intent keeps its extras, so the screen opens with what the launcher
        // gave it.
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen: ${screenClass.simpleName}")
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        // Returning here skips the hidden view's whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/*
 * Holds process-wide fakes for the tests: a loopback listener the app's connection probe can
 * reach, switched in and out through system properties, Picasso's provider, and two ways to drain
 * the main looper. The listener and its accept thread start once, when the object is first used.
 */
package com.midezo.eatmeup

import android.os.Looper

import com.squareup.picasso.PicassoProvider

import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the tests do that a phone's system or network does by itself.
 */
object TestSupport {
    /**
     * Port 0 lets the system pick a free port, and the backlog of 50 leaves room for probes that
     * arrive before the loop accepts them.
     */
    private val probe = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    init {
        // Accepting and closing at once is enough for a probe to see a connection succeed, and the
        // daemon flag keeps this endless loop from holding the JVM open.
        thread(isDaemon = true) { while (true) probe.accept().close() }
    }

    /** Points the connection probe at a listener on this machine, so screens find a network. */
    fun online() {
        System.setProperty("eatmeup.probe.host", "127.0.0.1")
        System.setProperty("eatmeup.probe.port", probe.localPort.toString())
    }

    /** Points the connection probe at a closed port on this machine. */
    fun offline() {
        System.setProperty("eatmeup.probe.host", "127.0.0.1")
        System.setProperty("eatmeup.probe.port", "9")
    }

    /** Creates Picasso's provider, as the phone does at start. */
    fun picasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.midezo.eatmeup.com.squareup.picasso")
    }

    /** Runs the main looper until [done] holds, letting background work (network, AsyncTask) end. */
    fun idleUntil(done: () -> Boolean) {
        // Counted in real sleeps: Robolectric's clock stands still while the main looper is idle.
        repeat(3000) {
            // Up to 3000 rounds with a 10 ms sleep each, so at least 30 seconds pass before the
            // timeout.
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

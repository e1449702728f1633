package com.midezo.eatmeup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Waits five seconds before surfacing the connection tip if it hasn't been shown yet.
 */
class InternetTipWatcher(
    private val startTime: Long,
    private val checkInternetTipShown: AtomicBoolean,
    private val activity: ResultadoCodigoBarras
) {

    /**
     * Delays, checks the elapsed time and the shown flag, and launches the UI reveal when needed.
     */
    suspend fun watch() {
        delay(5000)
        // The flag is shared with the caller, so another path may already have shown the tip. In
        // that case nothing happens here.
        if (System.currentTimeMillis() - startTime >= 5000 && !checkInternetTipShown.get()) {
            withContext(Dispatchers.Main) {
                InternetTipReveal(activity).show()
            }
            // The flag is set only after the reveal has run on Main.
            checkInternetTipShown.set(true)
        }
    }
}

package com.midezo.eatmeup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Waits five seconds before surfacing the connection tip if it hasn't been shown yet.
 */
class InternetTipWatcher(
    private val startTime: Long,
    private val checkInternetTipShown: Ref.BooleanRef,
    private val barras: ResultadoCodigoBarras
) {

    /**
     * Delays, checks the elapsed time and the shown flag, and launches the UI reveal when needed.
     */
    suspend fun watch() {
        delay(5000)
        // The flag is shared through a Ref, so another path may already have shown the tip. In
        // that case nothing happens here.
        if (System.currentTimeMillis() - startTime >= 5000 && !checkInternetTipShown.element) {
            withContext(Dispatchers.Main) {
                InternetTipReveal(barras).show()
            }
            // The flag is set only after the reveal has run on Main.
            checkInternetTipShown.element = true
        }
    }
}

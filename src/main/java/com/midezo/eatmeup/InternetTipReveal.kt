package com.midezo.eatmeup

import android.view.View
import android.view.ViewGroup

/**
 * Fades in the “check your internet” hint once the barcode screen stalls.
 */
class InternetTipReveal(private val activity: ResultadoCodigoBarras) {

    /**
     * Makes the tip visible with a fade animation and shifts other text accordingly.
     */
    fun show() {
        // Show the tip fully transparent
        activity.binding.checkInternetConnectionTip.apply {
            visibility = View.VISIBLE
            // Starting at zero keeps the tip from flashing fully opaque before the fade begins.
            alpha = 0f
            // Animate in 1.25 s
            animate()
                .alpha(1f)
                .setDuration(1250)
                .start()
        }
        // Set the bottom margin of the loading text
        val params = activity.binding.textViewLoading
            .layoutParams as ViewGroup.MarginLayoutParams
        // The margin is in pixels, not dp, so the gap changes with screen density.
        params.bottomMargin = 10
        // Reassigning the params triggers a new layout so the changed margin takes effect.
        activity.binding.textViewLoading.layoutParams = params
    }
}

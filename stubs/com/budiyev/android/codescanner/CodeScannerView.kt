// Stand-in for the code-scanner library's preview view (a camera device, not served): an empty
// frame. Runs and tests hand it decoded barcodes and camera errors for the scanner made on it.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.Result

/**
 * Shows nothing, where the library's view shows the camera preview under a frame and mask. Its own
 * frame and button attributes have no effect here.
 */
class CodeScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // The CodeScanner last created on this view.
    @Volatile
    internal var scanner: CodeScanner? = null

    /**
     * Hook for runs and tests: the camera reads [result]. The scanner last created on this view
     * hands it to its decode callback, on the calling thread, if it is decoding (preview started,
     * and in SINGLE mode nothing decoded since) and its formats include the result's. Returns
     * whether the callback got it.
     */
    fun deliverDecodedBarcode(result: Result): Boolean = scanner?.decoded(result) ?: false

    /**
     * Hook for runs and tests: the camera fails with [error]. The scanner last created on this
     * view hands it to its error callback, on the calling thread, and stops decoding until the
     * next startPreview(). Returns whether the callback got it.
     */
    fun deliverCameraError(error: Throwable): Boolean = scanner?.failed(error) ?: false
}

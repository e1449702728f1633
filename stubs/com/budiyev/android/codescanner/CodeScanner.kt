// Stand-in for the code-scanner library's CodeScanner (a camera device, not served): it keeps the
// settings and the callbacks; decoded barcodes and camera errors come in through its CodeScannerView.
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScanner(context: Context, scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    // True from startPreview() until releaseResources(), a camera error or, in SINGLE mode, the
    // first decoded barcode.
    @Volatile
    private var decoding = false

    init {
        scannerView.scanner = this
    }

    /**
     * Opens no camera, unlike the library. It only lets results handed in through the view reach
     * the decode callback.
     */
    fun startPreview() {
        decoding = true
    }

    /**
     * Frees no camera here. It only stops results from reaching the callback.
     */
    fun releaseResources() {
        decoding = false
    }

    /** Hands [result] to the decode callback if the scanner is decoding and reads its format. */
    internal fun decoded(result: Result): Boolean {
        val callback = decodeCallback
        if (!decoding || callback == null || result.barcodeFormat !in formats) {
            return false
        }
        if (scanMode == ScanMode.SINGLE) {
            decoding = false
        }
        callback.onDecoded(result)
        return true
    }

    /** Hands [error] to the error callback; the preview stops, as it does when a camera fails. */
    internal fun failed(error: Throwable): Boolean {
        val callback = errorCallback ?: return false
        decoding = false
        callback.onError(error)
        return true
    }

    companion object {
        const val CAMERA_BACK = -1

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}

// Stand-in for the code-scanner library's scan modes (not served): SINGLE stops decoding after the
// first barcode until the preview is started again.
package com.budiyev.android.codescanner

/**
 * Only SINGLE is defined here; the library also has CONTINUOUS and PREVIEW.
 */
enum class ScanMode {
    SINGLE,
}

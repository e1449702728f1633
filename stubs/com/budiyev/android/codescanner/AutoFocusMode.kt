// Stand-in for the code-scanner library's auto-focus modes (not served).
package com.budiyev.android.codescanner

/**
 * Only SAFE is defined here; the library also has CONTINUOUS.
 */
enum class AutoFocusMode {
    SAFE,
}

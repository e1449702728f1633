// Stand-in for the code-scanner library's camera error callback (not served).
package com.budiyev.android.codescanner

fun interface ErrorCallback {
    fun onError(thrown: Throwable)
}

// Stand-in for Cloud Firestore's write options (not served).
package com.google.firebase.firestore

/**
 * Only merge() is offered; the library also has mergeFields.
 */
class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(merge = true)
    }
}

// Stand-in for Cloud Firestore (not served): a working database kept in memory for the whole process.
// It starts empty; documents exist only once the app, a run or a test writes them.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {

    // Collection name -> document id -> the document's fields.
    private val collections = HashMap<String, HashMap<String, HashMap<String, Any?>>>()

    // Off between disableNetwork() and enableNetwork(); reads then fail, as nothing is cached here.
    @Volatile
    internal var networkEnabled = true

    fun disableNetwork(): Task<Void?> = Tasks.forResult<Void?>(null).also { networkEnabled = false }

    fun enableNetwork(): Task<Void?> = Tasks.forResult<Void?>(null).also { networkEnabled = true }

    fun collection(collectionPath: String): CollectionReference {
        // Any slash is refused here, so subcollection paths that the library accepts fail.
        require(collectionPath.isNotEmpty() && '/' !in collectionPath) {
            "Invalid collection path: '$collectionPath'"
        }
        return CollectionReference(this, collectionPath)
    }

    /** Runs [action] on the documents of one collection, one caller at a time. */
    internal fun <T> inCollection(name: String, action: (MutableMap<String, HashMap<String, Any?>>) -> T): T =
        synchronized(collections) { action(collections.getOrPut(name) { HashMap() }) }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

// Stand-in for Cloud Firestore's collection reference (not served): names a collection of the in-memory database.
package com.google.firebase.firestore

class CollectionReference internal constructor(
    private val db: FirebaseFirestore,
    private val name: String,
) {
    fun document(documentPath: String): DocumentReference {
        // Any slash is refused here, so nested paths that the library accepts fail.
        require(documentPath.isNotEmpty() && '/' !in documentPath) {
            "Invalid document id in '$name': '$documentPath'"
        }
        return DocumentReference(db, name, documentPath)
    }
}
